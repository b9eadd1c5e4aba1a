/*
 * Builds DisclaimerDelegateAdapter instances for Dagger: create wraps a context provider, and each
 * get call asks that provider for a context and returns a new adapter.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisclaimerDelegateAdapter_Factory implements Factory<DisclaimerDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private DisclaimerDelegateAdapter_Factory(Provider<Context> contextProvider) {
    // This null check runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisclaimerDelegateAdapter get() {
    return new DisclaimerDelegateAdapter(contextProvider.get());
  }

  public static Factory<DisclaimerDelegateAdapter> create(Provider<Context> contextProvider) {
    return new DisclaimerDelegateAdapter_Factory(contextProvider);
  }
}
