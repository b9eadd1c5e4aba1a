/*
 * Counts activities between start and stop in one static counter, and flushes pending analytics
 * track actions whenever any activity resumes. The static isAppInForeGround reads that counter. It
 * returns true only while more activities have started than stopped among those reported to these
 * callbacks.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public final class RefMessagingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

	private final AnalyticsHelper analyticsHelper;

	/**
	 * Static, so every instance updates the same count and isAppInForeGround can read it without
	 * an instance.
	 */
	private static AtomicInteger activityCounter = new AtomicInteger();

	@Inject
	public RefMessagingLifecycleCallbacks(AnalyticsHelper analyticsHelper) {
		this.analyticsHelper = analyticsHelper;
	}

	/**
	 * ActivityLifecycleCallbacks methods.
	 */

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		activityCounter.incrementAndGet();
	}

	@Override
	public void onActivityResumed(@SuppressWarnings("NullableProblems") Activity activity) {
		analyticsHelper.sendPendingTrackActions();
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		activityCounter.decrementAndGet();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	public static boolean isAppInForeGround() {
		// Example: two activities started and one stopped leaves 1, giving true; once the second
		// stops the count is 0, giving false.
		return activityCounter.get() > 0;
	}

}
