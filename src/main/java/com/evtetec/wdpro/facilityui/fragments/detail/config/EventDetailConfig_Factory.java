/*
 * Creates EventDetailConfig instances for dependency injection. Each get call fetches a
 * FacilityDetailsProvider from its Provider, constructs the config, and runs member injection on
 * it before returning it. Factories are built only through the static create method.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventDetailConfig_Factory implements Factory<EventDetailConfig> {
  private final MembersInjector<EventDetailConfig> eventDetailConfigMembersInjector;

  private final Provider<FacilityDetailsProvider> providerProvider;

  private EventDetailConfig_Factory(
      MembersInjector<EventDetailConfig> eventDetailConfigMembersInjector,
      Provider<FacilityDetailsProvider> providerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails inside get.
    assert eventDetailConfigMembersInjector != null;
    this.eventDetailConfigMembersInjector = eventDetailConfigMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public EventDetailConfig get() {
    return MembersInjectors.injectMembers(
        eventDetailConfigMembersInjector, new EventDetailConfig(providerProvider.get()));
  }

  public static Factory<EventDetailConfig> create(
      MembersInjector<EventDetailConfig> eventDetailConfigMembersInjector,
      Provider<FacilityDetailsProvider> providerProvider) {
    return new EventDetailConfig_Factory(eventDetailConfigMembersInjector, providerProvider);
  }
}
