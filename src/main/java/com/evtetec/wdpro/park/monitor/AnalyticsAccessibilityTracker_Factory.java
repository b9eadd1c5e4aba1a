/*
 * Builds AnalyticsAccessibilityTracker instances from three providers. create stores them, and
 * each get call resolves the context, accessibility manager and analytics helper and passes them
 * to the constructor in that order. This factory caches nothing, so each get returns a new
 * tracker.
 */
package com.evtetec.wdpro.park.monitor;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsAccessibilityTracker_Factory implements Factory<AnalyticsAccessibilityTracker> {
  private final Provider<Context> contextProvider;
  private final Provider<AccessibilityManager> accessibilityManagerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private AnalyticsAccessibilityTracker_Factory(Provider<Context> contextProvider, Provider<AccessibilityManager> accessibilityManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These asserts run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accessibilityManagerProvider != null;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AnalyticsAccessibilityTracker get() {
    // Each new tracker registers its own touch-exploration listener on KitKat and later, so
    // repeated get calls add more listeners to the accessibility manager.
    return new AnalyticsAccessibilityTracker(contextProvider.get(), accessibilityManagerProvider.get(), analyticsHelperProvider.get());
  }

  public static Factory<AnalyticsAccessibilityTracker> create(Provider<Context> contextProvider, Provider<AccessibilityManager> accessibilityManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AnalyticsAccessibilityTracker_Factory(contextProvider, accessibilityManagerProvider, analyticsHelperProvider);
  }
}
