package com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;

/**
 * {@link BroadcastReceiver} subclass to process UM messages.  parses the raw Intent response and
 * produces a friendly <code>PushNotificationData</code> object which the callee may act on.
 */
public final class PushNotificationBroadcastReceiver extends BroadcastReceiver {

  private NotificationClickListener listener;

  /**
   * The listener must not be null, because onReceive calls it without a check.
   */
  public PushNotificationBroadcastReceiver(NotificationClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    // The extras are passed on as they are; they can be null when the intent carries none.
    PushNotificationData pushNotificationData = new PushNotificationData(intent.getExtras());
    listener.onNotificationClicked(pushNotificationData);
  }

  public interface NotificationClickListener {
    void onNotificationClicked(PushNotificationData notificationData);
  }
}
