/*
 * Produces an InvocationCallableFactory from a sticky event bus and an InvocationCache. Both are
 * pulled fresh from their providers on every get and handed to the instance method
 * ParkLibModule.provideInvocationCallableFactory. InvocationCallableFactory is the type that
 * ParkLibModule_ProvideProxyFactoryFactory asks for, so a failure here also stops proxy creation
 * wherever those factories are chained.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideInvocationCallableFactoryFactory implements Factory<InvocationCallableFactory> {
  private final ParkLibModule module;
  private final Provider<StickyEventBus> busProvider;
  private final Provider<InvocationCache> invocationCacheProvider;

  @Override
  public InvocationCallableFactory get() {
    // The bus is obtained before the cache, following left-to-right argument order. A null result
    // throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideInvocationCallableFactory(busProvider.get(), invocationCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideInvocationCallableFactoryFactory(ParkLibModule module, Provider<StickyEventBus> busProvider, Provider<InvocationCache> invocationCacheProvider) {
    // With assertions disabled, a null provider is stored unchecked and fails later inside get.
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert invocationCacheProvider != null;
    this.invocationCacheProvider = invocationCacheProvider;
  }

  /**
   * This is the sole entry point, because the constructor is private.
   */
  public static Factory<InvocationCallableFactory> create(ParkLibModule module, Provider<StickyEventBus> busProvider, Provider<InvocationCache> invocationCacheProvider) {
    return new ParkLibModule_ProvideInvocationCallableFactoryFactory(module, busProvider, invocationCacheProvider);
  }
}
