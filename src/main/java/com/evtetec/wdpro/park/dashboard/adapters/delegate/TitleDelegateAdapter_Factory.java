/*
 * Builds TitleDelegateAdapter instances for Dagger. It pulls a Context from the provider given to
 * create and passes it to a new adapter on each get call.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitleDelegateAdapter_Factory implements Factory<TitleDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private TitleDelegateAdapter_Factory(Provider<Context> contextProvider) {  
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TitleDelegateAdapter get() {  
    return new TitleDelegateAdapter(contextProvider.get());
  }

  public static Factory<TitleDelegateAdapter> create(Provider<Context> contextProvider) {  
    return new TitleDelegateAdapter_Factory(contextProvider);
  }
}
