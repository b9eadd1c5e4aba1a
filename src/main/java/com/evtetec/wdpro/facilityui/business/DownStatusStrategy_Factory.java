/*
 * Dagger factory that builds a new DownStatusStrategy from the Context provider on each get(); the
 * private constructor forces use of create(), and the assert rejects a null provider.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownStatusStrategy_Factory implements Factory<DownStatusStrategy> {
  private final Provider<Context> contextProvider;

  private DownStatusStrategy_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<DownStatusStrategy> create(Provider<Context> contextProvider) {  
    return new DownStatusStrategy_Factory(contextProvider);
  }

  @Override
  public DownStatusStrategy get() {
    return new DownStatusStrategy(contextProvider.get());
  }

}
