/*
 * Receives a broadcast and hands the same intent, redirected to AnalyticsIntentService in the
 * app's own package, to that service while a wake lock is held.
 */
package com.evtetec.messaging.mobile.android.lib.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.evtetec.messaging.mobile.android.lib.util.UmLog;

public class AnalyticsBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        UmLog.status("Broadcast Received");
        String packageName = context.getPackageName();
        String intentServiceClassName = AnalyticsIntentService.class.getName();
        ComponentName comp = new ComponentName(packageName, intentServiceClassName);
        // startWakefulService holds a wake lock until the service calls completeWakefulIntent;
        // setComponent retargets the received intent itself, so its extras reach the service.
        startWakefulService(context, (intent.setComponent(comp)));
    }
}
