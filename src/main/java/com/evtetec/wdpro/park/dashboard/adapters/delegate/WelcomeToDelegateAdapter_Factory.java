/*
 * Supplies WelcomeToDelegateAdapter instances through one enum constant, as the adapter takes no
 * dependencies; every get call builds a new adapter.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import dagger.internal.Factory;

public enum WelcomeToDelegateAdapter_Factory implements Factory<WelcomeToDelegateAdapter> {
  INSTANCE;

  @Override
  public WelcomeToDelegateAdapter get() {  
    return new WelcomeToDelegateAdapter();
  }

  public static Factory<WelcomeToDelegateAdapter> create() {  
    return INSTANCE;
  }
}
