/*
 * Enum singleton factory for Dagger: create() returns INSTANCE, and every get() call builds a
 * fresh FacilityCardDelegateAdapter that needs no dependencies.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import dagger.internal.Factory;

public enum FacilityCardDelegateAdapter_Factory implements Factory<FacilityCardDelegateAdapter> {
  INSTANCE;

  @Override
  public FacilityCardDelegateAdapter get() {  
    return new FacilityCardDelegateAdapter();
  }

  public static Factory<FacilityCardDelegateAdapter> create() {  
    return INSTANCE;
  }
}
