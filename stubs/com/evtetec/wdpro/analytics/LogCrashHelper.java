/*
 * Stand-in for the crash-reporting service (an outside service that can't be had here): the crash
 * helper the app wraps records handled exceptions, breadcrumbs and events in the log instead of
 * sending them.
 */
package com.evtetec.wdpro.analytics;

import com.evtetec.wdpro.dlog.DLog;

import java.util.Map;

public final class LogCrashHelper implements CrashHelper {

    @Override
    public void init() {
    }

    @Override
    public void logHandledException(Throwable throwable) {
        DLog.e("Handled exception", throwable);
    }

    @Override
    public void sendBreadcrumb(String crumb) {
        DLog.d("Breadcrumb: %s", crumb);
    }

    @Override
    public boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> eventAttributes) {
        DLog.i("Event %s/%s: %s", eventType, eventName, eventAttributes);
        return true;
    }

    @Override
    public void shutDown() {
    }
}
