/*
 * Reports app load time to analytics once per instance. Callers set start, then trackTime sends
 * the elapsed seconds as app.loadtime on its first call only.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AnalyticsTimeTracker {

    /**
     * Start timestamp in epoch milliseconds; if it is left at zero, the elapsed time is measured
     * from the epoch.
     */
    public long start;

    private AtomicBoolean analyticsSent = new AtomicBoolean(false);

    private final AnalyticsHelper analyticsHelper;

    @Inject
    public AnalyticsTimeTracker(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }

    public final void trackTime() {
        // getAndSet lets only the first caller through, even when calls are concurrent.
        if (!analyticsSent.getAndSet(true)) {
            long timeSpent = System.currentTimeMillis() - start;
            float sec = timeSpent / 1000F;
            // Example: 1234 ms gives 1.234 and the string "1.234"; the format uses the default
            // locale, so the decimal separator can vary.
            String elapsedMillis = String.format("%.3f", sec);

            Map<String, Object> analyticsContext = analyticsHelper.getDefaultContext();
            analyticsContext.put("app.loadtime", elapsedMillis);
            analyticsHelper.trackAction("App Load Time", analyticsContext);
        }
    }

}
