/*
 * Produces a ProxyFactory from an InvocationCallableFactory. On each get, the callable factory is
 * pulled from its provider and handed to the static ParkLibModule.provideProxyFactory. The
 * resulting ProxyFactory is what the remote-config, manager and facility factories request, and
 * the callable factory is the type that ParkLibModule_ProvideInvocationCallableFactoryFactory
 * produces.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideProxyFactoryFactory implements Factory<ProxyFactory> {
  private final ParkLibModule module;
  private final Provider<InvocationCallableFactory> invocationCallableFactoryProvider;

  @Override
  public ProxyFactory get() {
    // The callable factory is requested anew on each call. A null ProxyFactory throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ParkLibModule.provideProxyFactory(invocationCallableFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideProxyFactoryFactory(ParkLibModule module, Provider<InvocationCallableFactory> invocationCallableFactoryProvider) {
    // These asserts are active only under -ea.
    assert module != null;
    this.module = module;
    assert invocationCallableFactoryProvider != null;
    this.invocationCallableFactoryProvider = invocationCallableFactoryProvider;
  }

  public static Factory<ProxyFactory> create(ParkLibModule module, Provider<InvocationCallableFactory> invocationCallableFactoryProvider) {
    return new ParkLibModule_ProvideProxyFactoryFactory(module, invocationCallableFactoryProvider);
  }
}
