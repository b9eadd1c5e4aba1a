package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.analytics.CrashHelper;

/**
 * Reports authentication failures (account creation, token fetches) to the crash reporter.
 */
public class AuthenticationAnalyticsHelper {
    private final CrashHelper crashHelper;

    public AuthenticationAnalyticsHelper(CrashHelper crashHelper) {
        this.crashHelper = crashHelper;
    }

    public void trackError(String action, Throwable error) {
        crashHelper.sendBreadcrumb("Authentication: " + action);
        crashHelper.logHandledException(error);
    }
}
