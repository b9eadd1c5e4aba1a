/*
 * Opens a legal entry in one of three ways chosen by its type. A URL entry goes to an external
 * viewer. The other two open a swipe-to-dismiss activity that hosts either a
 * LegalDetailViewFragment with fixed content or the entry's own detail fragment. After the switch,
 * the entry's analytics action, if any, is tracked under the Privacy link category.
 */
package com.evtetec.wdpro.park.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.fragments.LegalDetailViewFragment;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import javax.inject.Inject;

public final class LegalNavigationHelper implements LegalNavigation {
    private Context context;
    private AnalyticsHelper analyticsHelper;

    @Inject
    public LegalNavigationHelper(Context context, AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public void goToLegalDetail(Navigator navigator, LegalEntry aboutLegalEntry) {
        // The title is resolved once before the switch and passed as both title strings to the
        // hosting activity in the two fragment cases.
        String screenTitle = context.getString(aboutLegalEntry.getTitleResourceId());
        switch (aboutLegalEntry.getLegalEntryType()) {
            case URL:
                final Uri webPage = Uri.parse(context.getString(aboutLegalEntry.getContentResourceId()));
                Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
                // Navigation happens only when some installed activity can handle the view intent.
                // Otherwise nothing opens, but the analytics step below still runs.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    navigator.to(intent).navigate();
                }
                break;
            case FIX_CONTENT:
                FragmentNavigationEntry.Builder fragmentBuilder = navigator.to(new LegalDetailViewFragment());
                // noPush is set before build() so that the built entry carries it into the hosting
                // activity's intent.
                fragmentBuilder.noPush = true;
                // Only this case attaches the content resource id, as the contentResourceId extra
                // on the hosting intent.
                IntentNavigationEntry.Builder intentBuilder =
                        navigator.to(SwipeToDismissWithHeaderActivity.newIntent(
                                context,
                                fragmentBuilder.build(),
                                screenTitle, screenTitle)
                                .putExtra("contentResourceId", aboutLegalEntry.getContentResourceId()));
                intentBuilder.withAnimations(new SlidingUpAnimation()).navigate();
                break;
            case DETAIL_FRAGMENT:
                // Reuses the builder variables declared in the FIX_CONTENT case and adds no
                // content extra.
                fragmentBuilder = navigator.to(aboutLegalEntry.getDetailFragment());
                fragmentBuilder.noPush = true;
                intentBuilder =
                        navigator.to(SwipeToDismissWithHeaderActivity.newIntent(
                                context,
                                fragmentBuilder.build(),
                                screenTitle, screenTitle));
                intentBuilder.withAnimations(new SlidingUpAnimation()).navigate();
        }
        // Tracking runs after whichever case ran, whether or not navigation took place.
        if (!Strings.isNullOrEmpty(aboutLegalEntry.getAnalyticsAction())) {
            analyticsHelper.trackAction(aboutLegalEntry.getAnalyticsAction(),
                    Maps.immutableEntry("link.category", "Privacy"));
        }
    }
}
