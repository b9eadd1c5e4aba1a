/*
 * Opens a popup for one push notification: onCreate reads the notification data from the starting
 * intent, copies its title and message into the layout's text views, and makes the OK button close
 * the activity.
 */
package com.evtetec.wdpro.ref_unify_messaging.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;

/**
 * Shows a push notification's title and message over the app; its button closes it.
 */
public class PushNotificationPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification_popup);

        // The data is looked up by this exact key string, so the sender must store it under the
        // same key; with no such extra the text views keep whatever the layout gives them.
        PushNotificationData pushNotificationData = (PushNotificationData) getIntent().getSerializableExtra(
                "com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationConstants.keyNotificationData");
        if (pushNotificationData != null) {
            ((TextView) findViewById(R.id.pushNotificationTitle)).setText(pushNotificationData.getTitle());
            ((TextView) findViewById(R.id.pushNotificationMessage)).setText(pushNotificationData.getMessage());
        }
        findViewById(R.id.pushNotificationOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
