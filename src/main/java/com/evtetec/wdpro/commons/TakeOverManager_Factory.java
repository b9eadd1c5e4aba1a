/*
 * Dagger factory for TakeOverManager. Each get() reads both providers and builds a new manager,
 * and each new manager registers itself on the bus it receives.
 */
package com.evtetec.wdpro.commons;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeOverManager_Factory implements Factory<TakeOverManager> {
  private final Provider<TakeOverManager.TakeOverActions> actionsProvider;

  private final Provider<Bus> busProvider;

  private TakeOverManager_Factory(
      Provider<TakeOverManager.TakeOverActions> actionsProvider, Provider<Bus> busProvider) {
    // These asserts run only when JVM assertions are enabled.
    assert actionsProvider != null;
    this.actionsProvider = actionsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public final TakeOverManager get() {
    return new TakeOverManager(actionsProvider.get(), busProvider.get());
  }

  public static Factory<TakeOverManager> create(
      Provider<TakeOverManager.TakeOverActions> actionsProvider, Provider<Bus> busProvider) {
    return new TakeOverManager_Factory(actionsProvider, busProvider);
  }
}
