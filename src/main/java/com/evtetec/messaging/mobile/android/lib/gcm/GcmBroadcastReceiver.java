package com.evtetec.messaging.mobile.android.lib.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM messages and hands them, with their extras, to the service of this app whose
 * intent filter takes the message's action: GcmIntentService in this package, or the app's own
 * service in its place. A wake lock is held until that service finishes.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent.getAction()).setPackage(context.getPackageName()).putExtras(intent);
        startWakefulService(context, service);
        setResultCode(Activity.RESULT_OK);
    }
}
