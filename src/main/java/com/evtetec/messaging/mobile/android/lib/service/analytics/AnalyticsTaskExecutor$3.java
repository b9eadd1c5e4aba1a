package com.evtetec.messaging.mobile.android.lib.service.analytics;

/**
 * Scheduled by AnalyticsService for the next session update: when it fires, the task is queued
 * like any other location task, so it runs on the executor thread once the location is ready.
 */
public class AnalyticsTaskExecutor$3 implements Runnable {
    final AnalyticsTaskExecutor executor;
    final AnalyticsTask task;

    public AnalyticsTaskExecutor$3(AnalyticsTaskExecutor executor, AnalyticsTask task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        executor.queueLocationTask(task);
    }
}
