/*
 * Abstract base for the profile screens. onCreate loads the subclass's layout, finds the header,
 * gets the managers from the application and announces the screen. On a first launch without user
 * data it also closes the screen. It then adds a sign-out button whose confirmation records an
 * analytics action and calls logoutUser. A successful logout event, delivered through the
 * subclass's subscriber, finishes the screen. The show* callbacks open ProfileSecondLevelActivity
 * around the requested fragment, and results that come back OK under request code 123 show a
 * positive banner.
 */
package com.evtetec.wdpro.profile_ui.ui.activities.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplications;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment;
import com.evtetec.wdpro.profile_ui.ui.activities.PaymentMethodActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity;
import com.evtetec.wdpro.profile_ui.ui.fragments.AccountSettingsFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.AvatarSelectorFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.CommunicationPrefsFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ContactEditFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PersonalInfoFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment;
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils;
import com.evtetec.wdpro.profile_ui.utils.SharedTransitionHelper;
import com.evtetec.wdpro.support.accessibility.AccessibilityListener;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.widget.SnowballHeader;
import com.evtetec.wdpro.support.widget.SnowballHeaderActionsListener;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Map;

public abstract class ProfileBaseActivity extends BaseActivity implements ProfileViewFragment.OnProfileViewListener,
        AccessibilityListener, SnowballHeaderActionsListener {

    protected ProfilePluginProvider profilePluginProvider;
    protected ProfileManager profileManager;
    /**
     * Saved and restored across recreation; nothing in this class assigns it otherwise.
     */
    protected String defaultCountryCode;
    protected SnowballHeader snowballHeader;
    protected NavigationUtils navigationUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept only inside navigationUtils, which later supplies the shared-element pairs.
        SharedTransitionHelper transitionHelper = new SharedTransitionHelper(this);
        super.onCreate(savedInstanceState);

        // Loads the layout before the header lookup below, because findViewById needs the content
        // in place.
        setContentView(getLayoutResourceId());
        snowballHeader = (SnowballHeader)findViewById(R.id.snowball_header);
        profileManager = ((ProfileUIComponentProvider)getApplication()).getProfileUiComponent().getProfileManager();
        profilePluginProvider = ((ProfileUIComponentProvider) getApplication()).getProfileUiComponent().getProfilePluginProvider();
        navigationUtils = new NavigationUtils(this, transitionHelper, navigator);

        // Checked only on first creation. finish() does not stop onCreate, so the rest of the
        // setup still runs before the screen closes.
        if(savedInstanceState == null && authenticationManager.getUserData() == null) {
            finish();
            Toast.makeText(this, "You must login first", Toast.LENGTH_LONG).show();
        }

        // The abstract getters run here, inside super.onCreate of the subclass, so they must
        // return constants rather than state that the subclass sets later.
        setScreenTitle(getString(getTitleResourceId()));
        setScreenTitleContentDescription(getString(getTitleContentDescriptionResourceId()));

        AccessibilityUtil.setTitleAndAnnounceScreen(this, getString(getAccessibilityScreenNameResId()));

        // Passes the header as parent so the button gets its layout params, but passes false so it
        // is not attached yet; it is added to the header at the end of onCreate.
        View profileSignOut = LayoutInflater.from(this).inflate(R.layout.signout_text_button, snowballHeader, false);
        if (profileSignOut != null) {
            profileSignOut.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // The SSO and non-SSO sign-out flows use different confirmation messages.
                    String signOutMessage =
                            authenticationManager.isSSOEnabled() ? getString(
                                    R.string.profile_sso_sign_out_message) : getString(R.string.profile_sign_out_message);
                    AlertDialog.Builder customAlert = new AlertDialog.Builder(ProfileBaseActivity.this).setMessage(
                            signOutMessage)
                            .setNegativeButton(R.string.dialog_cancel_button, null)
                            .setPositiveButton(R.string.dialog_ok_button, new DialogInterface.OnClickListener() {

                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    // Fills the analytics context for the SignOut action.
                                    Map<String, Object> contextData = com.google.common.collect.Maps.newHashMap();
                                    if (authenticationManager.isSSOEnabled()) {
                                        DisneyApplications disneyApplications = authenticationManager.getDisneyApplications();
                                        // If SSO is on but no application list is available, the
                                        // action is tracked with an empty context.
                                        if (disneyApplications != null && disneyApplications.getApplications() != null) {
                                            Map.Entry<String, String> entry = AnalyticsConstants.getSSOLoginAppEntry(Lists.newLinkedList(
                                                    disneyApplications.getApplications()), getPackageName());
                                            // Tags the sign-out with login.type set to SSO next to
                                            // the entry for the current app.
                                            Map.Entry<String, String> type = Maps.immutableEntry(
                                                    "login.type", "SSO");

                                            contextData.put(entry.getKey(), entry.getValue());
                                            contextData.put(type.getKey(), type.getValue());
                                        }
                                    } else {
                                        // Non-SSO sign-out uses a fixed context entry from
                                        // AnalyticsConstants.
                                        Map.Entry<String, String> entry = AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY;
                                        contextData.put(entry.getKey(), entry.getValue());
                                    }

                                    // Tracked before the logout call, while the session still
                                    // exists; the result comes back later as a LogoutDataEvent.
                                    analyticsHelper.trackAction("SignOut", contextData);
                                    profileManager.logoutUser();
                                }
                            });

                    // Only SSO sign-out gets a dialog title.
                    if (authenticationManager.isSSOEnabled()) {
                        customAlert.setTitle(R.string.profile_sso_sign_out_title);
                    }
                    customAlert.show();
                }
            });
        }
        snowballHeader.addRightView(profileSignOut);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result under request code 123 or 124 shows a positive banner; any other
        // result goes to the superclass.
        if(requestCode == 123 && resultCode == RESULT_OK){
            Banner.Builder builder = Banner
                    .from(getString(R.string.information_updated), "ACCOUNT_SUCCESSFULLY_UPDATED", this);
            builder.hierarchy = Banner.Hierarchy.POSITIVE_ALERT;
            builder.show();
        } else if (requestCode == 124 && resultCode == RESULT_OK) {
            Banner.Builder builder = Banner
            .from(getString(R.string.banner_magic_band_linked), "MAGIC_BAND_LINKED", this);
            builder.hierarchy = Banner.Hierarchy.POSITIVE_ALERT;
            builder.show();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("defaultCountry", defaultCountryCode);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only when there is saved state, so the bundle is not null here.
        defaultCountryCode = savedInstanceState.getString("defaultCountry");
    }

    /**
     * Flags the next login as a first login and closes the screen once logout succeeds.
     *
     * @param logoutDataEvent {@link com.evtetec.wdpro.profile_ui.manager.ProfileManager.LogoutDataEvent}
     */
    public void onLogoutEvent(ProfileManager.LogoutDataEvent logoutDataEvent) {
        // A failed logout is ignored and the screen stays open.
        if (logoutDataEvent.isSuccess()) {
            // Sets the first_login_value_key preference to true before closing.
            SharedPreferenceUtility.putBoolean(this, "first_login_value_key", true);
            finish();
        }
    }

    /**
     * Wraps the fragment as a non-pushed entry in a ProfileSecondLevelActivity intent. A request
     * code of -1 starts it without waiting for a result; any other code starts it for a result
     * that onActivityResult receives.
     */
    private void openProfilePanelActivity(Fragment fragment, int requestCodeForResult) {
        FragmentNavigationEntry.Builder fragmentBuilder = navigator.to(fragment);
        fragmentBuilder.noPush = true;
        // The entry is built but not navigated, so the second-level activity carries it inside its
        // intent.
        FragmentNavigationEntry fragmentNavigationEntry = fragmentBuilder.build();
        Intent intent = ProfileSecondLevelActivity.createIntent(this, fragmentNavigationEntry);
        if(requestCodeForResult == -1) {
            navigationUtils.navigateToSecondLevelActivity(intent);
        } else {
            // Start for result, with shared element transitions where supported
            AppCompatActivity activity = navigationUtils.weakActivity.get();
            if (activity != null) {
                if (SharedTransitionHelper.isLollipopOrAbove()) {
                    // With no paired views the options bundle is null, so the launch uses no scene
                    // transition.
                    Pair[] pairedViews = navigationUtils.transitionHelper.getPairedViewsSecondLevelActivityTransition();
                    activity.startActivityForResult(intent, requestCodeForResult,
                            pairedViews.length > 0
                            ? ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairedViews).toBundle()
                            : null);
                } else {
                    // Before Lollipop, the navigator launches the intent with a sliding-up
                    // animation and the request code.
                    IntentNavigationEntry.Builder intentBuilder = (IntentNavigationEntry.Builder) navigationUtils.navigator
                            .to(intent)
                            .withAnimations(new SlidingUpAnimation());
                    intentBuilder.code = requestCodeForResult;
                    intentBuilder.navigate();
                }
            }
        }

    }

    @Override
    public final void showPersonalInfoView() {
        // Request code 123: a successful return shows the information-updated banner.
        openProfilePanelActivity(PersonalInfoFragment.newInstance(), 123);
    }

    @Override
    public final void showAccountSettingsView() {
        openProfilePanelActivity(AccountSettingsFragment.newInstance(), 123);
    }

    @Override
    public final void showContactEditView() {
        openProfilePanelActivity(ContactEditFragment.newInstance(), 123);
    }

    @Override
    public final void showAvatarSelectorEditView() {
        // -1 starts the panel without a result, so no banner follows.
        openProfilePanelActivity(AvatarSelectorFragment.newInstance(), -1);
    }

    @Override
    public final void showCommunicationPreferencesEditView() {
        openProfilePanelActivity(CommunicationPrefsFragment.newInstance(), 123);
    }

    @Override
    public final void showMembershipsAndPasses() {
        openProfilePanelActivity(MembershipsAndPassesFragment.newInstance(), -1);
    }

    @Override
    public final void showPaymentMethodsInformationView() {
        // Payment methods open their own activity instead of the shared panel, and no result is
        // requested.
        Intent intent = PaymentMethodActivity.createIntent(this);
        navigationUtils.navigateToSecondLevelActivity(intent);
    }


    @Override
    public final void showPushNotificationPreferences() {
        openProfilePanelActivity(NotificationPreferencesFragment.newInstance(), -1);

    }

    @Override
    public final void setScreenTitle(CharSequence title) {
        // Needs the snowballHeader that onCreate looks up.
        snowballHeader.setHeaderTitle(title);
    }

    @Override
    public final void setScreenTitleContentDescription(String contentDescription) {
        snowballHeader.setTitleContentDescription(contentDescription);
    }

    @Override
    public final void announceScreenName(String screenName) {
        AccessibilityUtil.setTitleAndAnnounceScreen(this, screenName);
    }

    /**
     * Called from onCreate to set the header title.
     */
    public abstract int getTitleResourceId();

    public abstract int getTitleContentDescriptionResourceId();

    /**
     * The layout it names must contain R.id.snowball_header.
     */
    public abstract int getLayoutResourceId();

    public abstract int getAccessibilityScreenNameResId();
}
