/*
 * Supplies SubtitleDelegateAdapter instances through one enum constant, since the adapter needs no
 * dependencies; each get call still builds a new adapter.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import dagger.internal.Factory;

public enum SubtitleDelegateAdapter_Factory implements Factory<SubtitleDelegateAdapter> {
  INSTANCE;

  @Override
  public SubtitleDelegateAdapter get() {  
    return new SubtitleDelegateAdapter();
  }

  public static Factory<SubtitleDelegateAdapter> create() {  
    return INSTANCE;
  }
}
