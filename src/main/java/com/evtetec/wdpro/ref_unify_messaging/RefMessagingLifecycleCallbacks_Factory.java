/*
 * Dagger factory for RefMessagingLifecycleCallbacks: create wraps an AnalyticsHelper provider, and
 * each get call asks that provider for a helper and builds a new callbacks object from it.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefMessagingLifecycleCallbacks_Factory implements Factory<RefMessagingLifecycleCallbacks> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private RefMessagingLifecycleCallbacks_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public RefMessagingLifecycleCallbacks get() {
    // No caching here: each call makes a fresh instance, though all of them still share the static
    // activity counter.
    return new RefMessagingLifecycleCallbacks(analyticsHelperProvider.get());
  }

  public static Factory<RefMessagingLifecycleCallbacks> create(Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RefMessagingLifecycleCallbacks_Factory(analyticsHelperProvider);
  }
}
