/*
 * Builds FacilityImageDelegateAdapter instances for dependency injection. create stores a Context
 * provider and a FacilityConfig provider. Each get call constructs a new adapter from fresh values
 * of both providers.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityImageDelegateAdapter_Factory implements Factory<FacilityImageDelegateAdapter> {
  private final Provider<Context> contextProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;

  private FacilityImageDelegateAdapter_Factory(
      Provider<Context> contextProvider, Provider<FacilityConfig> facilityConfigProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails when get
    // calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  @Override
  public FacilityImageDelegateAdapter get() {
    // No caching: every call returns a separate adapter built from current provider values.
    return new FacilityImageDelegateAdapter(contextProvider.get(), facilityConfigProvider.get());
  }

  public static Factory<FacilityImageDelegateAdapter> create(
      Provider<Context> contextProvider, Provider<FacilityConfig> facilityConfigProvider) {
    return new FacilityImageDelegateAdapter_Factory(contextProvider, facilityConfigProvider);
  }
}
