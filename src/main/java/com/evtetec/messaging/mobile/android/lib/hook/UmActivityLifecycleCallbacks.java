/*
 * Tracks whether any activity of the app is visible by counting started minus stopped activities,
 * and turns the transitions into analytics sessions: the start that lifts the count from zero
 * opens a session, the stop that brings it back to zero ends it. The other callbacks only log.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evtetec.messaging.mobile.android.lib.manager.UmAnalyticsManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

public class UmActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private UmAnalyticsManager analyticsManager;
    /**
     * Activities started and not yet stopped; relies on every start being paired with exactly one
     * stop.
     */
    private int startedActivitiesCount;

    public UmActivityLifecycleCallbacks() {
        // The analytics manager is resolved once, when the callbacks are constructed.
        analyticsManager = UmManagerProvider.getUmAnalyticsManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        UmLog.status("onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before incrementing: with activity A visible (count 1), starting B opens no new
        // session and the count becomes 2.
        if (startedActivitiesCount == 0) {
            UmLog.status("App going Foreground");
            analyticsManager.startSession();
        }
        startedActivitiesCount++;
        UmLog.status("onActivityStarted: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        UmLog.status("onActivityResumed: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        UmLog.status("onActivityPaused: " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        UmLog.status("onActivitySaveInstanceState: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        UmLog.status("onActivityStopped: " + activity.getLocalClassName());
        // Decremented before checking: Android stops A only after B has started, so switching goes
        // 1, 2, 1 and the session continues; only the last stop (1 to 0) ends it.
        startedActivitiesCount--;
        if (startedActivitiesCount == 0) {
            UmLog.status("App going Background");
            analyticsManager.endSession();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        UmLog.status("onActivityDestroyed: " + activity.getLocalClassName());
    }
}
