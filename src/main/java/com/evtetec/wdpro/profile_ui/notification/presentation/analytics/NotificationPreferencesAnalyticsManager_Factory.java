/*
 * Supplies NotificationPreferencesAnalyticsManager instances for dependency injection, using an
 * AnalyticsHelper taken from a provider. create is the only entry point because the constructor is
 * private.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.analytics;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPreferencesAnalyticsManager_Factory implements Factory<NotificationPreferencesAnalyticsManager> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public NotificationPreferencesAnalyticsManager get() {  
    // Asks the provider for a helper on each call and builds a new manager every time.
    return new NotificationPreferencesAnalyticsManager(analyticsHelperProvider.get());
  }

  private NotificationPreferencesAnalyticsManager_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {  
    // This is checked only when the JVM runs with assertions enabled. Otherwise a null provider
    // fails later, in get().
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static Factory<NotificationPreferencesAnalyticsManager> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new NotificationPreferencesAnalyticsManager_Factory(analyticsHelperProvider);
  }
}
