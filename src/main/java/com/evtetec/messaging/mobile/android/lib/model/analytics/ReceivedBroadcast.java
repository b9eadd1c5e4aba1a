package com.evtetec.messaging.mobile.android.lib.model.analytics;

/**
 * Represents a broadcast that has been received
 */
public class ReceivedBroadcast {

    /**
     * Plain data holder; both fields stay 0 until set.
     */
    public int broadcastId;
    public long dateReceived;
}
