/*
 * Polls wait times in a loop on a handler. startUpdates posts a lookup at once and subscribes to
 * the bus, and each WaitTimesEvent that comes back schedules the next lookup: three minutes later
 * on success, or fifteen seconds later on failure for up to three retries. stopUpdates cancels the
 * pending lookup and unsubscribes, and the started flag makes repeated start or stop calls do
 * nothing.
 */
package com.evtetec.wdpro.facilityui.util;

import android.os.Handler;
import android.text.format.DateUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

/**
 * Schedule the update tasks for WaitTimes and Schedules.
 */
public final class WaitTimesUpdateTask {

    private static final long INTERVAL = Time.minutes(3);

    private static final long RETRY_INTERVAL = DateUtils.SECOND_IN_MILLIS * 15;

    private Handler handler;

    private boolean started;

    private int retryCount;

    private final FacilityUIManager facilityManager;

    private final Bus bus;

    @Inject
    public WaitTimesUpdateTask(FacilityUIManager facilityManager, Bus bus) {
        this.facilityManager = facilityManager;
        this.bus = bus;
        // A handler built with no arguments binds to the current thread's Looper, so the
        // constructor must run on a thread that has one, and lookups are posted to that thread.
        handler = new Handler();
    }

    public synchronized void startUpdates() {
        if (!started) {
            handler.post(runnable);
            bus.register(this);
            started = true;
        }
    }

    public synchronized void stopUpdates() {
        if (started) {
            handler.removeCallbacks(runnable);
            bus.unregister(this);
            started = false;
        }
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            new StringBuilder("Updating wait times: ").append(new Date().toString());
            facilityManager.lookupWaitTimes();
        }
    };

    @Subscribe
    public void onWaitTimesAndSchedules(final WaitTimesEvent event) {
        // With three failures in a row, each one posts a retry after 15 seconds; on the fourth
        // failure retryCount is 3, so the event falls through to the three-minute interval and the
        // count resets.
        if (!event.isWaitTimesSuccess() && (retryCount < 3)) {

            // Removing any pending run first keeps at most one lookup queued, even if events
            // arrive close together.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, RETRY_INTERVAL);
            retryCount++;
        } else {
            retryCount = 0;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, INTERVAL);
        }
    }

}
