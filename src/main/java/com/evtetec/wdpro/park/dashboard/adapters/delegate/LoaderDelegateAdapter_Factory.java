/*
 * Enum singleton Dagger factory: create() returns INSTANCE, and get() builds a new
 * LoaderDelegateAdapter on every call.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import dagger.internal.Factory;

public enum LoaderDelegateAdapter_Factory implements Factory<LoaderDelegateAdapter> {
  INSTANCE;

  @Override
  public LoaderDelegateAdapter get() {  
    return new LoaderDelegateAdapter();
  }

  public static Factory<LoaderDelegateAdapter> create() {  
    return INSTANCE;
  }
}
