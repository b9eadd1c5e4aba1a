/*
 * Runs submitted runnables on a single background thread, one at a time, in submission order.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.util.UmLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private ExecutorService	executorService	= Executors.newSingleThreadExecutor();

    public final synchronized void runTask(final Runnable task) {
        UmLog.status( "Task Queued" );
        // The returned Future is discarded, so nothing here reports exceptions escaping a task.
        executorService.submit( task );
    }
}
