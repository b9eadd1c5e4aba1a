/*
 * Supplies FacilityFacetHeightDelegateAdapter to dependency injection, building a new adapter from
 * the context provider's current value on each get call.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityFacetHeightDelegateAdapter_Factory implements Factory<FacilityFacetHeightDelegateAdapter>
{
  private final Provider<Context> contextProvider;

  @Override
  public final FacilityFacetHeightDelegateAdapter get()
  {
    return new FacilityFacetHeightDelegateAdapter(
        contextProvider.get());
  }

  private FacilityFacetHeightDelegateAdapter_Factory(Provider<Context> contextProvider)
  {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Wraps the given provider, which is not called until get.
   */
  public static Factory<FacilityFacetHeightDelegateAdapter> create(Provider<Context> contextProvider)
  {
    return new FacilityFacetHeightDelegateAdapter_Factory(contextProvider);
  }
}
