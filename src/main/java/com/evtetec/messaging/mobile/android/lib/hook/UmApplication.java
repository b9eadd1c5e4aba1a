/*
 * Base Application that stores itself as the library's context and registers the callbacks that
 * drive analytics sessions.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import android.app.Application;

public abstract class UmApplication extends Application {

    public UmApplication() {
        super();
        // Set in the constructor, before onCreate.
        UmContextHolder.setContext(this);
    }

    @Override
    public void onCreate() {
        UmActivityLifecycleCallbacks activityLifecycleCallbacks = new UmActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
