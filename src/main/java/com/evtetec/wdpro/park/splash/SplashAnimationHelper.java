/*
 * Picks, once at construction, the splash config whose date window holds the current time, and
 * decides whether the animated splash is on. It is on only when vendomatic's
 * isDistinctlyAnimationsEnabled returns true, a config matches and the tutorial is not due;
 * otherwise the chosen config is set to null.
 */
package com.evtetec.wdpro.park.splash;

import android.content.Context;

import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.sync.Vendomatic;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SplashAnimationHelper {

    private List<SplashAnimationConfig> splashAnimationConfigs;

    protected AppConfiguration appConfig;
    public boolean distinctlyEnabled;
    public SplashAnimationConfig splashAnimationConfig;

    @Inject
    public SplashAnimationHelper(final Context context, final Vendomatic vendomatic,
                                 final List<SplashAnimationConfig> splashAnimationConfigs,
                                 final AppConfiguration appConfig) {
        this.appConfig = appConfig;
        this.splashAnimationConfigs = splashAnimationConfigs;

        final Date today = new Date();
        splashAnimationConfig = getAnimationForDate(today);
        distinctlyEnabled = vendomatic.isDistinctlyAnimationsEnabled() && splashAnimationConfig != null
                && !TutorialSecondLevelActivity.shouldShowTutorial(context, vendomatic);
        if (!distinctlyEnabled) {
            splashAnimationConfig = null;
        }
    }

    private SplashAnimationConfig getAnimationForDate(final Date today) {
        for (final SplashAnimationConfig config : splashAnimationConfigs) {
            // Both bounds are exclusive and the first match in list order wins, so a time exactly
            // equal to a start or end date does not match that config.
            if (today.after(config.startDate) && today.before(config.endDate)) {
                return config;
            }
        }
        return null;
    }

}
