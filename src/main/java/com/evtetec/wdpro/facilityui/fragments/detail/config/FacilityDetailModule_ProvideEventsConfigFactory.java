/*
 * Returns the EventDetailConfig from its provider typed as a DetailScreenConfig, for the events
 * detail screen. get forwards to the provider on every call with no caching and throws
 * NullPointerException if the provider yields null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideEventsConfigFactory
    implements Factory<DetailScreenConfig> {
  private final FacilityDetailModule module;

  private final Provider<EventDetailConfig> eventDetailConfigProvider;

  private FacilityDetailModule_ProvideEventsConfigFactory(
      FacilityDetailModule module, Provider<EventDetailConfig> eventDetailConfigProvider) {
    assert module != null;
    this.module = module;
    assert eventDetailConfigProvider != null;
    this.eventDetailConfigProvider = eventDetailConfigProvider;
  }

  @Override
  public DetailScreenConfig get() {
    return Preconditions.checkNotNull(
        eventDetailConfigProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to build the factory, since the constructor is private, and its arguments
   * are checked only by assert.
   */
  public static Factory<DetailScreenConfig> create(
      FacilityDetailModule module, Provider<EventDetailConfig> eventDetailConfigProvider) {
    return new FacilityDetailModule_ProvideEventsConfigFactory(module, eventDetailConfigProvider);
  }
}
