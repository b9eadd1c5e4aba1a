// Stand-in for Google's Instance ID service (play-services-iid), which no registry serves. The
// service is not rebuilt here: the id is made on the device once and kept in the app's preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * The stable identifier of this app installation.
 */
public class InstanceID {

    private final SharedPreferences store;

    private InstanceID(Context context) {
        store = context.getApplicationContext().getSharedPreferences("iid_stand_in", Context.MODE_PRIVATE);
    }

    /** Its state lives in the app's preferences, so every instance of one app is the same. */
    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /** The id, made of 8 random bytes on the first call and the same afterwards. */
    public String getId() {
        synchronized (InstanceID.class) {
            String id = store.getString("id", null);
            if (id == null) {
                byte[] bytes = new byte[8];
                new SecureRandom().nextBytes(bytes);
                id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                store.edit().putString("id", id).apply();
            }
            return id;
        }
    }
}
