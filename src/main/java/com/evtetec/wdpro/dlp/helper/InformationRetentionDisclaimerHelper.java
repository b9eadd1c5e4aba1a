/*
 * Applies and persists the user's information retention choice. One call switches the wrapped
 * analytics and crash helpers on or off, then records the app version code and the choice in
 * shared preferences. The public context is also read by InformationRetentionDisclaimerFragment to
 * look up the stored choice.
 */
package com.evtetec.wdpro.dlp.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;

import javax.inject.Singleton;

/**
 * Responsible for dealing with the PreferenceUtility (to make and track preferences)
 * and the setting in the flaggable helpers
 */
@Singleton
public final class InformationRetentionDisclaimerHelper {

    public Context context;
    private FlaggableAnalyticsHelper analyticsHelper;
    private FlaggableCrashHelper crashHelper;

    public InformationRetentionDisclaimerHelper(final Context context, final AnalyticsHelper analyticsHelper,
                                    final CrashHelper crashHelper) {
        this.context = context;
        // The helpers passed in must be the flaggable subtypes, or these casts throw
        // ClassCastException at construction.
        this.analyticsHelper = (FlaggableAnalyticsHelper) analyticsHelper;
        this.crashHelper = (FlaggableCrashHelper) crashHelper;
    }

    public final void setInformationRetentionDisclaimerState(boolean informationRetentionDisclaimerAccepted) {

        // Both helpers follow the same flag, so accepting enables analytics and crash reporting
        // together and refusing disables both.
        analyticsHelper.setWrappedAnalyticsHelperEnabled(informationRetentionDisclaimerAccepted);
        crashHelper.setWrappedCrashHelperEnabled(informationRetentionDisclaimerAccepted);

        // Stores the version code of the app that recorded the choice
        SharedPreferenceUtility.putInt(context, "ird_last_app_version_installed", getAppVersionCode());
        SharedPreferenceUtility.putBoolean(context, "information_retention_disclaimer", informationRetentionDisclaimerAccepted);
    }

    /**
     * Reads the versionCode of this app's own package and rethrows the checked
     * NameNotFoundException as an unchecked IllegalStateException, so callers need no handler.
     */
    private int getAppVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
