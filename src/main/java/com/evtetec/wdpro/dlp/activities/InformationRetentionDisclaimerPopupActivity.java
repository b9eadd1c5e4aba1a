/*
 * Shows the information-retention disclaimer as a popup and decides where the user goes next.
 * onCreate injects the helper and shows the popup fragment, which calls back into this activity.
 * Accepting saves the accepted state, opens FinderActivity single-top and closes the popup. "Learn
 * more" first stores a pending navigation to FinderActivity, then opens the full disclaimer in a
 * swipe-to-dismiss activity for a result. When that result comes back, onActivityResult closes the
 * popup and runs the stored navigation.
 */
package com.evtetec.wdpro.dlp.activities;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.dlp.fragments.InformationRetentionDisclaimerFragment;
import com.evtetec.wdpro.dlp.fragments.InformationRetentionDisclaimerPopupFragment;
import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;

import fr.disneylandparis.android.R;

import javax.inject.Inject;

public class InformationRetentionDisclaimerPopupActivity extends BaseActivity
		implements InformationRetentionDisclaimerPopupFragment.InformationRetentionDisclaimerPopupListener {

	/**
	 * One request code does two jobs: it is the activity request code, and its string form is the
	 * key for the pending navigation, so both uses stay in step.
	 */
	private static final Integer REQUEST_FINDER_ACTIVITY = 1239;

    /**
     * Filled by the injection call in onCreate, so it is null until then.
     */
    @Inject
    protected InformationRetentionDisclaimerHelper informationRetentionDisclaimerHelper;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_retention_disclaimer_popup);
        ((DLPApplication) getApplicationContext()).dependencyInjector.inject(this);
        // The popup fragment is shown only after injection, so its callbacks can use the helper.
        FragmentNavigationEntry.Builder popupBuilder = navigator.to(new InformationRetentionDisclaimerPopupFragment());
        popupBuilder.noPush = true;
        popupBuilder.navigate();
	}

	@Override
	public final void onAcceptClick() {
        // The acceptance is saved before navigating, so the next screen already sees it.
        informationRetentionDisclaimerHelper.setInformationRetentionDisclaimerState(true);

		Intent intent = new Intent(this, FinderActivity.class);

		// singleTop reuses a FinderActivity that is already on top, and finish() then takes this
		// popup off the stack.
		navigator.to(intent).singleTop().navigate();
		finish();

	}

	@Override
	public final void onLearnMoreClick() {

		// Navigate to InformationRetentionDisclaimer as a modal
        IntentNavigationEntry pendingNavigation = navigator.to(new Intent(this, FinderActivity.class)).build();

		// The full disclaimer fragment is packed into an entry and handed to the hosting activity,
		// not navigated to here.
		FragmentNavigationEntry.Builder fragmentBuilder = navigator.to(InformationRetentionDisclaimerFragment.newInstance());
		fragmentBuilder.noPush = true;
		FragmentNavigationEntry fragmentNavigationEntry = fragmentBuilder.build();

		String screenTitle = getString(R.string.caching_disclaimer);

		// The pending navigation must be stored under the key before launch, because
		// onActivityResult looks it up by the same key.
		navigator.addPendingNavigation(REQUEST_FINDER_ACTIVITY.toString(), pendingNavigation);

		IntentNavigationEntry.Builder intentBuilder = (IntentNavigationEntry.Builder) navigator.to(SwipeToDismissWithHeaderActivity.newIntent(this, fragmentNavigationEntry,
				screenTitle, screenTitle))
				.withAnimations(new SlidingUpAnimation());
		// Setting the code starts the hosting activity for a result, so onActivityResult is called
		// with it when the activity closes.
		intentBuilder.code = REQUEST_FINDER_ACTIVITY;
		intentBuilder.navigate();

	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so a swipe-dismiss, a back press or any other result all lead
        // on to the finder.
        if (requestCode == REQUEST_FINDER_ACTIVITY) {
            finish();
            // The popup finishes first, then the navigation stored in onLearnMoreClick runs.
            navigator.executePendingNavigation(REQUEST_FINDER_ACTIVITY.toString());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
