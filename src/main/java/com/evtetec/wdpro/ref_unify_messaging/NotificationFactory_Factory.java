/*
 * Supplies NotificationFactory instances. The get method builds a factory from the config and
 * analytics helper providers, then passes it through a members injector that fills any
 * field-injected members before returning it. The constructor is private, so callers must go
 * through create, and every get yields a new factory.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationFactory_Factory implements Factory<NotificationFactory> {
  private final MembersInjector<NotificationFactory> notificationFactoryMembersInjector;
  private final Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public final NotificationFactory get() {
    // Construction comes first and member injection second, so the swid provider and analytics
    // helper that the constructor sets are in place before injected fields are filled. The same
    // instance is returned.
    return MembersInjectors.injectMembers(notificationFactoryMembersInjector,
        new NotificationFactory(refUnifyMessagingConfigProvider.get(), analyticsHelperProvider.get()));
  }

  private NotificationFactory_Factory(
      MembersInjector<NotificationFactory> notificationFactoryMembersInjector,
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert notificationFactoryMembersInjector != null;
    this.notificationFactoryMembersInjector = notificationFactoryMembersInjector;
    assert refUnifyMessagingConfigProvider != null;
    this.refUnifyMessagingConfigProvider = refUnifyMessagingConfigProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static Factory<NotificationFactory> create(
      MembersInjector<NotificationFactory> notificationFactoryMembersInjector,
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new NotificationFactory_Factory(
        notificationFactoryMembersInjector, refUnifyMessagingConfigProvider, analyticsHelperProvider);
  }
}
