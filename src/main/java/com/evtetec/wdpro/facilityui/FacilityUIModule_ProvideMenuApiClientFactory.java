/*
 * Dagger Factory for the MenuApiClient binding: every get() fetches a ProxyFactory and a
 * MenuApiClientImpl from their providers and returns a proxy around the implementation.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideMenuApiClientFactory implements Factory<MenuApiClient> {
  private final FacilityUIModule module;
  private final Provider<ProxyFactory> proxyFactoryProvider;
  private final Provider<MenuApiClientImpl> menuApiClientProvider;

  private FacilityUIModule_ProvideMenuApiClientFactory(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<MenuApiClientImpl> menuApiClientProvider) {
    assert module != null;
    this.module = module;
    // With assertions disabled a null proxyFactoryProvider is accepted here and surfaces as a
    // NullPointerException at the first get().
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert menuApiClientProvider != null;
    this.menuApiClientProvider = menuApiClientProvider;
  }

  @Override
  public MenuApiClient get() {
    // proxyFactoryProvider.get() runs before menuApiClientProvider.get() because Java evaluates
    // the receiver before the arguments; a null proxy throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        (MenuApiClient) proxyFactoryProvider.get().createProxy(menuApiClientProvider.get(), false, false),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuApiClient> create(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<MenuApiClientImpl> menuApiClientProvider) {
    return new FacilityUIModule_ProvideMenuApiClientFactory(module, proxyFactoryProvider, menuApiClientProvider);
  }
}
