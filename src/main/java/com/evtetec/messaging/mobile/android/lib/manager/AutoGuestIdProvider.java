/*
 * Gives access to a private SharedPreferences file under a fixed name in the application context.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.service.GuestService;

public class AutoGuestIdProvider {

    private ContextProvider contextProvider;
    private GuestService guestService;

    private final static String AUTO_GUEST_SHARED_PREFERENCES = "AUTO_GUEST_SHARED_PREFERENCES";


    public AutoGuestIdProvider(final ContextProvider contextProvider,
                               final GuestService guestService) {
        this.contextProvider = contextProvider;
        this.guestService = guestService;
    }

    /**
     * Being static, this reads the context through ContextProvider's static accessor rather than
     * the stored provider. Android's MODE_PRIVATE limits the file to this app, and every call
     * opens the same named file.
     */
    public static SharedPreferences getSharedPreferences() {
        Context appContext = ContextProvider.getApplicationContext();
        return appContext.getSharedPreferences(AUTO_GUEST_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

}
