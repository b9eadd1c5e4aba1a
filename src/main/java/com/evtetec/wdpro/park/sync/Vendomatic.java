/*
 * Decides whether app features are on by comparing minimum version names from a locally saved
 * remote configuration with the running app's version name. The constructor compiles two regular
 * expressions and caches the saved map tiles version. Both feature checks reload the saved
 * configuration on each call and pass its minimum version to isLowerOrEqualThanTheAppVersion. An
 * inner dialog listener opens this package's store listing and then finishes the activity.
 */
package com.evtetec.wdpro.park.sync;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;

import dagger.Lazy;

import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class Vendomatic {
    public Context context;
    public String mapTilesVersion;
    public Lazy<AppConfiguration> appConfiguration;

    private Pattern versionNamePattern;
    private Pattern clearVersionNamePattern;

    @Inject
    public Vendomatic(Context context, Lazy<AppConfiguration> appConfiguration) {
        this.context = context;
        this.appConfiguration = appConfiguration;

        // Accepts only two or more dot-separated digit groups, optionally followed by characters
        // from '-', 'n' and 'r'. Because matches() needs the whole string, "1.2" and "1.2-r" pass,
        // while "1" or "v1.2" fail.
        this.versionNamePattern = Pattern.compile("(?!\\.)(\\d+(\\.\\d+)+)(?:[-nr]+)?(?![\\d.])");
        // Matches every character other than a digit or dot, so replaceAll("") turns "1.2-r" into
        // "1.2".
        this.clearVersionNamePattern = Pattern.compile("([^0-9.])");

        RemoteConfig savedConfig = getSavedConfiguration();
        if (savedConfig != null) {
            mapTilesVersion = savedConfig.values.mapTilesVersion;
        }
    }

    /**
     * Reads the RemoteConfig stored under the class's simple name; callers treat null as no saved
     * configuration.
     */
    public RemoteConfig getSavedConfiguration() {
        return (RemoteConfig) SharedPreferenceUtility.getObject(context, RemoteConfig.class.getSimpleName(),
                RemoteConfig.class);
    }

    public boolean isFastPassEnabled() {
        // Off when nothing is saved; passing false also keeps it off when the minimum version is
        // blank.
        boolean isEnabled = false;
        RemoteConfig remoteConfig = getSavedConfiguration();
        if (remoteConfig != null) {
            RemoteConfig.Values values = remoteConfig.values;
            isEnabled = isLowerOrEqualThanTheAppVersion(values.minAppVersionForFastPass, false);
        }
        return isEnabled;
    }

    public boolean isDistinctlyAnimationsEnabled() {
        // Unlike FastPass, this defaults to on when no configuration is saved, but a saved blank
        // minimum turns it off.
        boolean isEnabled = true;
        RemoteConfig remoteConfig = getSavedConfiguration();
        if (remoteConfig != null) {
            RemoteConfig.Values values = remoteConfig.values;
            isEnabled = isLowerOrEqualThanTheAppVersion(values.minAppVersionForDistinctlyDisneyAnimations, false);
        }
        return isEnabled;
    }

    /**
     * Returns true when the app version is at least minimalVersionName, comparing dotted parts as
     * integers.
     */
    public boolean isLowerOrEqualThanTheAppVersion(String minimalVersionName, boolean matchIfThereIsNewerVersion) {
        String appVersionName = appConfiguration.get().getAppVersionName();
        // A blank minimum gives the caller's flag unchanged, without parsing anything.
        if (minimalVersionName == null || minimalVersionName.trim().length() == 0) {
            return matchIfThereIsNewerVersion;
        } else if (!versionNamePattern.matcher(minimalVersionName).matches()) {
            return false;
        }
        String android_min_version = clearVersionNamePattern.matcher(minimalVersionName).replaceAll("");
        String app_version = clearVersionNamePattern.matcher(appVersionName).replaceAll("");
        String[] minVersionArray = android_min_version.split("\\.");
        String[] versionArray = app_version.split("\\.");

        int index = 0;
        // The first differing part decides: minimum "2.10" against app "2.9" gives 10 < 9, so
        // false.
        while (minVersionArray.length > index && versionArray.length > index) {
            try {
                int minVersion = Integer.parseInt(minVersionArray[index]);
                int version = Integer.parseInt(versionArray[index]);
                if (minVersion != version) {
                    return minVersion < version;
                }
                index++;
            } catch (NumberFormatException e) {
                // Reached when a part is empty (as in "1..2") or too large for an int.
                return false;
            }
        }

        // With all shared parts equal, a longer minimum wins: "1.2.1" against "1.2" is false,
        // while "1.2" against "1.2.3" is true.
        return !(minVersionArray.length > versionArray.length);
    }

    /**
     * Non-static, so it reads the enclosing Vendomatic's context for the package name and language
     * string.
     */
    public final class UpdateAppAction implements DialogInterface.OnClickListener {
        private BaseActivity activity;

        public UpdateAppAction(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            String languageParameter = "&hl=" + context.getString(R.string.environment_language);
            String appPackageNameWithLangParam = context.getPackageName() + languageParameter;
            // The market: scheme is tried first; if no activity handles it, the same query is
            // opened as a web URL.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + appPackageNameWithLangParam)));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps" +
                        "/details?id=" + appPackageNameWithLangParam)));
            }

            activity.finish();
        }
    }
}
