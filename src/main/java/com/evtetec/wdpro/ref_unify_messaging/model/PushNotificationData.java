package com.evtetec.wdpro.ref_unify_messaging.model;

import android.os.Bundle;

/**
 * The data of one push notification, read from the extras of its GCM message (all values are
 * strings there, "true" for the flags). A null bundle gives empty data.
 */
public class PushNotificationData extends NotificationData {

    public String deeplinkUrl;
    /**
     * The user the push is meant for; empty for every user.
     */
    public String swid;
    public String feature;

    public PushNotificationData(Bundle extras) {
        if (extras != null) {
            title = extras.getString("title");
            message = extras.getString("message");
            imageURL = extras.getString("imageUrl");
            sound = Boolean.parseBoolean(extras.getString("sound"));
            lights = Boolean.parseBoolean(extras.getString("lights"));
            vibrate = Boolean.parseBoolean(extras.getString("vibrate"));
            deeplinkUrl = extras.getString("deeplink");
            swid = extras.getString("swid");
            feature = extras.getString("feature");
        }
    }
}
