/*
 * Builds FacilityPriceRangeDelegateAdapter instances for dependency injection. create stores a
 * Context provider, and each get call constructs a new adapter from its current value.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityPriceRangeDelegateAdapter_Factory
    implements Factory<FacilityPriceRangeDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private FacilityPriceRangeDelegateAdapter_Factory(Provider<Context> contextProvider) {
    // Active only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityPriceRangeDelegateAdapter get() {
    // Returns a new adapter on every call.
    return new FacilityPriceRangeDelegateAdapter(contextProvider.get());
  }

  public static Factory<FacilityPriceRangeDelegateAdapter> create(
      Provider<Context> contextProvider) {
    return new FacilityPriceRangeDelegateAdapter_Factory(contextProvider);
  }
}
