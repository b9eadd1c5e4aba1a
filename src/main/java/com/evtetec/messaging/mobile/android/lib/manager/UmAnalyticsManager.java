/*
 * Declares the start and end of an analytics session; each implementation decides what these calls
 * do.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

public interface UmAnalyticsManager {

    void startSession();

    void endSession();
}
