/*
 * Builds a NotificationClickListener by taking a context, the messaging config and an analytics
 * helper from their providers. Each get call constructs a new listener, so this class does not
 * reuse instances. Instances of the factory come only from create, because the constructor is
 * private.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationClickListener_Factory implements Factory<NotificationClickListener> {
  private final Provider<Context> contextProvider;
  private final Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public final NotificationClickListener get() {
    // The whole config is passed in, and the listener copies its entry activity at construction,
    // so later changes to that config field do not reach an existing listener.
    return new NotificationClickListener(contextProvider.get(),
        refUnifyMessagingConfigProvider.get(),
        analyticsHelperProvider.get());
  }

  private NotificationClickListener_Factory(
      Provider<Context> contextProvider,
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert refUnifyMessagingConfigProvider != null;
    this.refUnifyMessagingConfigProvider = refUnifyMessagingConfigProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static Factory<NotificationClickListener> create(
      Provider<Context> contextProvider,
      Provider<RefUnifyMessagingConfig> refUnifyMessagingConfigProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new NotificationClickListener_Factory(
        contextProvider, refUnifyMessagingConfigProvider, analyticsHelperProvider);
  }
}
