/*
 * Dagger factory that builds a DistinctlyPreferences from the Context its provider returns,
 * creating a new instance on each get() call. The constructor is private, so create is the only
 * way to obtain the factory.
 */
package com.evtetec.wdpro.park.distinctly;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistinctlyPreferences_Factory implements Factory<DistinctlyPreferences> {
  private final Provider<Context> contextProvider;

  private DistinctlyPreferences_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DistinctlyPreferences get() {
    return new DistinctlyPreferences(contextProvider.get());
  }

  public static Factory<DistinctlyPreferences> create(Provider<Context> contextProvider) {
    return new DistinctlyPreferences_Factory(contextProvider);
  }
}
