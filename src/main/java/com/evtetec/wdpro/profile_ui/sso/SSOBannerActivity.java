/*
 * Base activity that shows a success banner after SSO sign-in when its intent carries a true
 * "SHOW_BANNER" extra. onNewIntent replaces the stored intent so that a running instance also
 * checks a relaunch. onResume clears the extra after showing, so later resumes do not show the
 * banner again. Subclasses can override shouldShowSSOBanner to suppress it.
 */
package com.evtetec.wdpro.profile_ui.sso;

import android.content.Intent;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.dialog.Banner;

public abstract class SSOBannerActivity extends BaseActivity {

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would still return the intent that first created the activity,
        // and a flag on the new intent would be missed.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getIntent().getBooleanExtra("SHOW_BANNER", false)) {
            showSSOBanner();
            // Clear the intent's flag
            getIntent().putExtra("SHOW_BANNER", false);
        }
    }

    /**
     * Based on shouldShowSSOBanner() returns if the banner has been displayed or not
     * @return true if the banner has been shown
     */
    protected boolean showSSOBanner() {
        boolean result = false;
        if (shouldShowSSOBanner()) {
            UserMinimumProfile userMinimumProfile = (UserMinimumProfile) authenticationManager.getUserData();
            String message = getString(R.string.sso_success_message);
            // The banner title is formatted with the signed-in user's first name.
            String title = getString(R.string.sso_success_title, userMinimumProfile.getFirstName());
            Banner.Builder builder = Banner.from(message, "SSO_TAG", this);
            builder.title = title;
            builder.isCancelable = true;
            builder.hierarchy = Banner.Hierarchy.POSITIVE_ALERT;
            builder.autoDismissEnabled = true;
            builder.show();
            result = true;
        }
        return result;
    }

    protected boolean shouldShowSSOBanner() {
        return true;
    }
}
