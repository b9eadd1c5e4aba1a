/*
 * Produces the RemoteConfigApiClient interface for injection. Each get pulls a ProxyFactory and a
 * concrete RemoteConfigApiClientImpl from their providers and passes both to the static
 * ParkLibModule.provideRemoteConfigApiClient. Callers therefore see only the interface type. What
 * the module does with the proxy factory and the implementation is decided in the module method.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClient;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideRemoteConfigApiClientFactory implements Factory<RemoteConfigApiClient> {
  private final ParkLibModule module;
  private final Provider<ProxyFactory> proxyFactoryProvider;
  private final Provider<RemoteConfigApiClientImpl> apiClientProvider;

  @Override
  public RemoteConfigApiClient get() {
    // The ProxyFactory is fetched before the implementation, following left-to-right argument
    // order. A null return raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ParkLibModule.provideRemoteConfigApiClient(proxyFactoryProvider.get(), apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideRemoteConfigApiClientFactory(ParkLibModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<RemoteConfigApiClientImpl> apiClientProvider) {
    // With assertions off, null arguments pass through and surface as a NullPointerException when
    // get dereferences the provider.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * This is the only way to build the factory, because the constructor is private.
   */
  public static Factory<RemoteConfigApiClient> create(ParkLibModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<RemoteConfigApiClientImpl> apiClientProvider) {
    return new ParkLibModule_ProvideRemoteConfigApiClientFactory(module, proxyFactoryProvider, apiClientProvider);
  }
}
