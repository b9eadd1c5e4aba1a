/*
 * Extends an analytics session with a closed flag and a list of received broadcasts, deriving open
 * state from that flag.
 */
package com.evtetec.messaging.mobile.android.lib.model.analytics;

import java.util.List;

/**
 * Represents an {@link AnalyticsSession} being updated.
 */
public class UpdatedAnalyticsSession extends AnalyticsSession {

    public boolean isClosed;

    public List<ReceivedBroadcast> receivedBroadcasts;

    @Override
    public final boolean isOpen() {
        // Declared final, so no subclass can change how open state is derived.
        return !isClosed;
    }
}
