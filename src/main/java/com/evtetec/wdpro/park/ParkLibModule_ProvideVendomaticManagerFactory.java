/*
 * Produces the RemoteConfigManager interface from a ProxyFactory and a concrete
 * RemoteConfigManagerImpl. Both are pulled from their providers on every get and passed to the
 * static ParkLibModule.provideVendomaticManager. The module field is checked and kept, but get
 * reaches the module only through its static method. No result is cached between calls.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideVendomaticManagerFactory implements Factory<RemoteConfigManager> {
  private final ParkLibModule module;
  private final Provider<ProxyFactory> proxyFactoryProvider;
  private final Provider<RemoteConfigManagerImpl> vendomaticManagerProvider;

  @Override
  public RemoteConfigManager get() {
    // Left-to-right evaluation asks the proxy factory provider first, then the implementation
    // provider. A null manager triggers a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        ParkLibModule.provideVendomaticManager(proxyFactoryProvider.get(), vendomaticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideVendomaticManagerFactory(ParkLibModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<RemoteConfigManagerImpl> vendomaticManagerProvider) {
    // Under disabled assertions, a null provider is kept and fails on the first get.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert vendomaticManagerProvider != null;
    this.vendomaticManagerProvider = vendomaticManagerProvider;
  }

  /**
   * This is the sole public constructor path, because the constructor is private.
   */
  public static Factory<RemoteConfigManager> create(ParkLibModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<RemoteConfigManagerImpl> vendomaticManagerProvider) {
    return new ParkLibModule_ProvideVendomaticManagerFactory(module, proxyFactoryProvider, vendomaticManagerProvider);
  }
}
