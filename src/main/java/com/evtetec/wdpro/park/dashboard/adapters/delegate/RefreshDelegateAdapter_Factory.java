/*
 * Builds RefreshDelegateAdapter instances for Dagger. It pulls a Context and a Time from the
 * providers stored by create and passes them to a new adapter on each get call.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshDelegateAdapter_Factory implements Factory<RefreshDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private RefreshDelegateAdapter_Factory(
      Provider<Context> contextProvider, 
      Provider<Time> timeProvider) {  
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public RefreshDelegateAdapter get() {  
    return new RefreshDelegateAdapter(contextProvider.get(), timeProvider.get());
  }

  public static Factory<RefreshDelegateAdapter> create(
      Provider<Context> contextProvider, 
      Provider<Time> timeProvider) {  
    return new RefreshDelegateAdapter_Factory(contextProvider, timeProvider);
  }
}
