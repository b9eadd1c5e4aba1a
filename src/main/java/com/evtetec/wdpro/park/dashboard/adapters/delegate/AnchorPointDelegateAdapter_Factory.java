/*
 * Enum singleton factory for Dagger: create() always returns INSTANCE, whose get() builds a new
 * AnchorPointDelegateAdapter on each call.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import dagger.internal.Factory;

public enum AnchorPointDelegateAdapter_Factory implements Factory<AnchorPointDelegateAdapter> {
  INSTANCE;

  @Override
  public AnchorPointDelegateAdapter get() {  
    return new AnchorPointDelegateAdapter();
  }

  public static Factory<AnchorPointDelegateAdapter> create() {  
    return INSTANCE;
  }
}
