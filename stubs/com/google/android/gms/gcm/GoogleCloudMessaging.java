// Stand-in for Google Cloud Messaging (play-services-gcm), which no registry serves. A cloud
// messaging service is not rebuilt here: registration issues a local token, kept per sender in the
// app's preferences, and no message is ever sent to the device.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Registers the device for push messages and tells the kinds of message apart.
 */
public class GoogleCloudMessaging {

    /** The type of a message with data for the app. */
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private final SharedPreferences tokens;

    private GoogleCloudMessaging(Context context) {
        tokens = context.getApplicationContext().getSharedPreferences("gcm_stand_in", Context.MODE_PRIVATE);
    }

    /** Its state lives in the app's preferences, so every instance of one app is the same. */
    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /**
     * Returns the registration token for the senders, the same one on every call for the same
     * senders.
     *
     * @throws IOException when no sender is named, as the service refuses such a registration
     */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0 || senderIds[0] == null || senderIds[0].isEmpty()) {
            throw new IOException("INVALID_SENDER");
        }
        String senders = String.join(",", senderIds);
        synchronized (GoogleCloudMessaging.class) {
            String token = tokens.getString(senders, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                tokens.edit().putString(senders, token).apply();
            }
            return token;
        }
    }

    /**
     * The type of a received message: its "message_type" extra, and {@link #MESSAGE_TYPE_MESSAGE}
     * for a data message, which has none.
     */
    public static String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
