/*
 * Public analytics session API that hands start and end requests to the task executor. Those tasks
 * then queue session tasks on the analytics service's own executor. Starting depends on an
 * analytics-enabled setting, which is read when the task runs; ending is queued with no check. The
 * analytics service field is package-visible so other tasks in this package can read its session
 * state.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.service.AnalyticsService;
import com.evtetec.messaging.mobile.android.lib.service.AnalyticsService.EndSessionTask;
import com.evtetec.messaging.mobile.android.lib.service.AnalyticsService.StartSessionTask;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

public class AnalyticsManager implements UmAnalyticsManager {

    private TaskPreExecutor taskExecutor;
    /**
     * Package-visible so GeoLocationTask can reach the service's session holder.
     */
    AnalyticsService analyticsService;

    public AnalyticsManager(
            final TaskPreExecutor taskExecutor,
            final AnalyticsService analyticsService) {
        this.taskExecutor = taskExecutor;
        this.analyticsService = analyticsService;
    }

    /**
     * Queues the start of an analytics session, if analytics are enabled.
     */
    @Override
    public final void startSession() {
        UmLog.apiCall("startSession");
        taskExecutor.runTask(new Task() {
            @Override
            public final Object execute() {
                // Putting the literal first in equalsIgnoreCase makes a null or non-true setting
                // count as disabled, so no start is queued. The setting is read at run time, not
                // at call time.
                if ("true".equalsIgnoreCase(
                        SettingsProvider.getResourceByKey(analyticsService.settingsProvider.KEY_ANALYTICS_ENABLED))) {
                    UmLog.status("queuing analytics session start");
                    analyticsService.taskExecutor.queueLocationTask(new StartSessionTask(analyticsService));
                }
                return null;
            }
        });
    }


    /**
     * Queues the end of an analytics session.
     */
    @Override
    public final void endSession() {
        UmLog.apiCall("endSession");
        taskExecutor.runTask(new Task() {
            @Override
            public final Object execute() {
                UmLog.status("queuing analytics session end");
                // There is no enabled check here, so an end is queued even when analytics are off.
                analyticsService.taskExecutor.queueLocationTask(new EndSessionTask(analyticsService));
                return null;
            }
        });
    }

}
