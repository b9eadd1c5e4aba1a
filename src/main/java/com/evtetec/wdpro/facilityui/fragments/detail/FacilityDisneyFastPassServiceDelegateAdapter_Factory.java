/*
 * Provides FacilityDisneyFastPassServiceDelegateAdapter through a single enum instance; create
 * returns that instance, while get builds a new adapter on every call.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import dagger.internal.Factory;

public enum FacilityDisneyFastPassServiceDelegateAdapter_Factory implements Factory<FacilityDisneyFastPassServiceDelegateAdapter>
{
  INSTANCE;

  @Override
  public final FacilityDisneyFastPassServiceDelegateAdapter get()
  {
    return new FacilityDisneyFastPassServiceDelegateAdapter();
  }

  public static Factory<FacilityDisneyFastPassServiceDelegateAdapter> create()
  {
    return INSTANCE;
  }
}
