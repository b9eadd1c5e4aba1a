/*
 * Holds the mutable state of one analytics session: the session, its received broadcasts, the
 * pending scheduled update and two ids. Callers write the public fields directly.
 */
package com.evtetec.messaging.mobile.android.lib.service.analytics;

import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.model.analytics.ReceivedBroadcast;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class AnalyticsSessionHolder {

    public AnalyticsSession currentSession;
    public List<ReceivedBroadcast> receivedBroadcasts;
    public ScheduledFuture<?> nextUpdate;
    public String currentSessionId;
    public String triggeringBroadcastId;

    /**
     * cancels the next update, if one is scheduled.
     */
    public final void cancelNextUpdate() {
        if (null != nextUpdate) {
            // Passing false lets an update that is already running finish instead of interrupting
            // its thread.
            nextUpdate.cancel(false);
        }
    }

    public final boolean isSessionOpen() {
        // Checking for null first means a holder with no session reports closed instead of
        // throwing.
        return (null != currentSession) && currentSession.isOpen();
    }

}
