/*
 * Runs analytics work on one background thread, each task only after the location provider has
 * answered. Each call submits twice: the first job asks the provider to wait, and the provider's
 * callback submits the real task to the same executor. A provider failure becomes a success with a
 * null location, so every queued task still runs. QueueLocationTaskRunnable lets a scheduled
 * update enter this same two-step path.
 */
package com.evtetec.messaging.mobile.android.lib.service.analytics;

import android.location.Location;

import com.evtetec.messaging.mobile.android.lib.config.LocationProvider;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class AnalyticsTaskExecutor {

    private static String TAG = "AnalyticsTaskExecutor";
    public LocationProvider locationProvider;
    public ScheduledExecutorService executorService;

    public AnalyticsTaskExecutor(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
        // A single thread means queued tasks never run at the same time as each other.
        executorService = Executors.newSingleThreadScheduledExecutor();
    }

    public final void queueLocationTask(final AnalyticsTask task) {
        executorService.submit(new Runnable() {

            @Override
            public void run() {
                locationProvider.waitForLocation(new LocationCallback() {
                    @Override
                    public final void onSuccess(final Location location) {
                        // Resubmitting from the callback puts the task back on the executor's
                        // thread, whatever thread the provider calls back on.
                        executorService.submit(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    task.execute(location);
                                } catch (RuntimeException e) {
                                    UmLog.warning(e.getMessage());
                                    // The rethrown exception is stored in the Future that submit
                                    // returns, and that Future is not kept, so the log line is
                                    // where the failure is seen.
                                    throw e;
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public final void queueTask(final Runnable task) {
        executorService.submit(new Runnable() {

            @Override
            public void run() {
                // The Location handed to this callback is ignored, because a plain Runnable takes
                // no arguments.
                locationProvider.waitForQueue(new LocationCallback() {
                    @Override
                    public final void onSuccess(Location location) {
                        executorService.submit(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    task.run();
                                } catch (RuntimeException e) {
                                    UmLog.warning(e.getMessage());
                                    throw e;
                                }
                            }
                        });
                    }
                });
            }

        });
    }

    /**
     * Inner class, so subclasses reach the executor's fields; routing onFailure to onSuccess(null)
     * is what lets tasks run without a location.
     */
    abstract class LocationCallback implements Callback<Location> {

        @Override public final void onFailure(UmError ex) {
            onSuccess(null);
        }

        /** @see com.evtetec.messaging.mobile.android.lib.manager.Callback#onSuccess(Object) */
        @Override
        public abstract void onSuccess(Location location);
    }

    /**
     * Scheduled by AnalyticsService for the next session update: when it fires, the task is queued
     * like any other location task, so it runs on the executor thread once the location is ready.
     */
    public static class QueueLocationTaskRunnable implements Runnable {
        final AnalyticsTaskExecutor executor;
        final AnalyticsTask task;

        public QueueLocationTaskRunnable(AnalyticsTaskExecutor executor, AnalyticsTask task) {
            this.executor = executor;
            this.task = task;
        }

        @Override
        public void run() {
            executor.queueLocationTask(task);
        }
    }
}
