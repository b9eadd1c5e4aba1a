/*
 * Dagger factory for ConfigurationManager. create checks and stores three providers, and each
 * get() call pulls one value from each and passes them to a new ConfigurationManager. Nothing is
 * cached here, so every get() builds another manager, and that constructor registers the lifecycle
 * callbacks with the application each time; keeping to one instance depends on the component that
 * uses this factory.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import android.content.Context;

import com.evtetec.wdpro.ref_unify_messaging.NotificationFactory;
import com.evtetec.wdpro.ref_unify_messaging.RefMessagingLifecycleCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationManager_Factory implements Factory<ConfigurationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  private final Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider;

  /**
   * Provider order must match the constructor's parameter order: context, notification factory,
   * then lifecycle callbacks.
   */
  @Override
  public ConfigurationManager get() {
    return new ConfigurationManager(contextProvider.get(), notificationFactoryProvider.get(), refMessagingLifecycleCallbacksProvider.get());
  }

  private ConfigurationManager_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only fails once get() is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationFactoryProvider != null;
    this.notificationFactoryProvider = notificationFactoryProvider;
    assert refMessagingLifecycleCallbacksProvider != null;
    this.refMessagingLifecycleCallbacksProvider = refMessagingLifecycleCallbacksProvider;
  }

  public static Factory<ConfigurationManager> create(
      Provider<Context> contextProvider,
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<RefMessagingLifecycleCallbacks> refMessagingLifecycleCallbacksProvider) {
    return new ConfigurationManager_Factory(contextProvider, notificationFactoryProvider, refMessagingLifecycleCallbacksProvider);
  }
}
