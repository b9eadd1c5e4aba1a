/*
 * Dagger factory that exposes the Bus binding as a StickyEventBus by casting whatever busProvider
 * returns. The cast succeeds when the bus comes from CommonsModule_ProvideBusFactory, whose get()
 * returns a StickyEventBus.
 */
package com.evtetec.wdpro.commons.di;

import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonsModule_ProvideStickyBusFactory implements Factory<StickyEventBus> {
  private final CommonsModule module;

  private final Provider<Bus> busProvider;

  private CommonsModule_ProvideStickyBusFactory(
      CommonsModule module, Provider<Bus> busProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public StickyEventBus get() {
    // A bus of any other type throws ClassCastException here; a null bus passes the cast and then
    // fails the null check with a NullPointerException.
    return Preconditions.checkNotNull(
        (StickyEventBus) busProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StickyEventBus> create(CommonsModule module, Provider<Bus> busProvider) {
    return new CommonsModule_ProvideStickyBusFactory(module, busProvider);
  }
}
