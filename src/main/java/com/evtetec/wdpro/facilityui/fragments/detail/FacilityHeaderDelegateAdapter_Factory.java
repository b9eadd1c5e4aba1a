/*
 * Supplies FacilityHeaderDelegateAdapter to dependency injection, creating a new adapter with the
 * provider's current context on each get call.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityHeaderDelegateAdapter_Factory implements Factory<FacilityHeaderDelegateAdapter>
{
  private final Provider<Context> contextProvider;

  @Override
  public final FacilityHeaderDelegateAdapter get()
  {
    return new FacilityHeaderDelegateAdapter(
        contextProvider.get());
  }

  private FacilityHeaderDelegateAdapter_Factory(Provider<Context> contextProvider)
  {
    // The null check runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Only wraps the provider; nothing is built until get.
   */
  public static Factory<FacilityHeaderDelegateAdapter> create(Provider<Context> contextProvider)
  {
    return new FacilityHeaderDelegateAdapter_Factory(contextProvider);
  }
}
