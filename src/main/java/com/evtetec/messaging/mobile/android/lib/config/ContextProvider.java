package com.evtetec.messaging.mobile.android.lib.config;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;

/**
 * Provides access to android's context.
 */
public class ContextProvider {

    /**
     * Getter for class Context.
     *
     * @return application's context.
     */
    public static Context getApplicationContext() {
        // This is static, so callers need no ContextProvider instance.
        return UmContextHolder.getContext();
    }
}
