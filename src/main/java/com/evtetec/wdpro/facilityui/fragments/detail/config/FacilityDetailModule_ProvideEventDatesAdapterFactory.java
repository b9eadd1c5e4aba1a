/*
 * Makes the EventDatesDelegateAdapter available wherever a DelegateAdapter is requested. Because
 * the constructor is private, an instance comes only from create, and get then asks the stored
 * provider for an adapter each time it is called, throwing if the provider yields null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.EventDatesDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideEventDatesAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<EventDatesDelegateAdapter> eventDatesDelegateAdapterProvider;

  private FacilityDetailModule_ProvideEventDatesAdapterFactory(
      FacilityDetailModule module,
      Provider<EventDatesDelegateAdapter> eventDatesDelegateAdapterProvider) {
    // These assertions guard construction only when the JVM runs with them enabled.
    assert module != null;
    this.module = module;
    assert eventDatesDelegateAdapterProvider != null;
    this.eventDatesDelegateAdapterProvider = eventDatesDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // A null here becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        eventDatesDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<EventDatesDelegateAdapter> eventDatesDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideEventDatesAdapterFactory(
        module, eventDatesDelegateAdapterProvider);
  }
}
