package com.evtetec.wdpro.ref_unify_messaging.manager;

import android.app.Application;
import android.content.Context;

import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The ConfigurationManager holds the notification factory and registers the
 * messaging lifecycle callbacks with the Application.
 *
 */
@Singleton
public final class ConfigurationManager {

    public final Application application;
    public final NotificationFactory notificationFactory;

    /**
     * Construction fails with ClassCastException unless the injected Context is the Application
     * itself.
     */
    @Inject
    public ConfigurationManager(Context context,
                         NotificationFactory notificationFactory,
                         RefMessagingLifecycleCallbacks refMessagingLifecycleCallbacks) {

        /*
         * The injected context is expected to be the Application.
         */
        this.application = (Application) context;
        this.notificationFactory = notificationFactory;

        // Every instance registers the callbacks again, so creating more than one would deliver
        // each lifecycle event more than once; @Singleton keeps it to one per component.
        this.application.registerActivityLifecycleCallbacks(refMessagingLifecycleCallbacks);
    }
}
