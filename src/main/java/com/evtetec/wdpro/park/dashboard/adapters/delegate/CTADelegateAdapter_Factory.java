/*
 * Dagger factory held as an enum singleton: create() returns INSTANCE, and each get() makes a new
 * CTADelegateAdapter.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import dagger.internal.Factory;

public enum CTADelegateAdapter_Factory implements Factory<CTADelegateAdapter> {
  INSTANCE;

  @Override
  public CTADelegateAdapter get() {  
    return new CTADelegateAdapter();
  }

  public static Factory<CTADelegateAdapter> create() {  
    return INSTANCE;
  }
}
