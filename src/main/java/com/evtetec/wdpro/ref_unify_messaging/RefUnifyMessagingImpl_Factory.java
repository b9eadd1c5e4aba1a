/*
 * Builds RefUnifyMessagingImpl for the injector. It keeps one Provider per constructor argument,
 * and each get() asks all four providers for a value and constructs a new instance. Instances of
 * the factory itself come only from create, because the constructor is private.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.content.Context;

import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver.NotificationClickListener;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefUnifyMessagingImpl_Factory implements Factory<RefUnifyMessagingImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<ConfigurationManager> configurationManagerProvider;
  private final Provider<GuestManager> guestManagerProvider;
  private final Provider<NotificationClickListener> notificationClickListenerProvider;

  private RefUnifyMessagingImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<GuestManager> guestManagerProvider,
      Provider<NotificationClickListener> notificationClickListenerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
    assert guestManagerProvider != null;
    this.guestManagerProvider = guestManagerProvider;
    assert notificationClickListenerProvider != null;
    this.notificationClickListenerProvider = notificationClickListenerProvider;
  }

  @Override
  public RefUnifyMessagingImpl get() {
    // Each call builds a new object whose constructor registers another receiver and another set
    // of lifecycle callbacks, so anything beyond one call per scope repeats those registrations.
    return new RefUnifyMessagingImpl(
        contextProvider.get(),
        configurationManagerProvider.get(),
        guestManagerProvider.get(),
        notificationClickListenerProvider.get());
  }

  /**
   * The only way to obtain this factory; it passes the providers to the private constructor
   * unchanged.
   */
  public static Factory<RefUnifyMessagingImpl> create(
      Provider<Context> contextProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<GuestManager> guestManagerProvider,
      Provider<NotificationClickListener> notificationClickListenerProvider) {
    return new RefUnifyMessagingImpl_Factory(
        contextProvider, configurationManagerProvider, guestManagerProvider, notificationClickListenerProvider);
  }
}
