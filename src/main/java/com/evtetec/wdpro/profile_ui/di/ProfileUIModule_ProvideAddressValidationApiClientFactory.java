/*
 * Supplies AddressValidationApiClient to the injector. get() takes the ProxyFactory and an
 * AddressValidationApiClientImpl from their providers and returns the impl wrapped in a proxy. It
 * fails fast if the proxy comes back null.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.AddressValidationApiClient;
import com.evtetec.wdpro.service.business.AddressValidationApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideAddressValidationApiClientFactory implements Factory<AddressValidationApiClient> {
  private final ProfileUIModule module;

  /**
   * The providers are held rather than their values, so the ProxyFactory and impl are resolved on
   * each get() call rather than at construction.
   */
  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<AddressValidationApiClientImpl> addressValidationApiClientProvider;

  @Override
  public AddressValidationApiClient get() {
    // Java evaluates the receiver before the argument, so the ProxyFactory is fetched before the
    // impl. A null proxy throws NullPointerException with the given message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        (AddressValidationApiClient) proxyFactoryProvider.get().createProxy(addressValidationApiClientProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressValidationApiClient> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<AddressValidationApiClientImpl> addressValidationApiClientProvider) {
    return new ProfileUIModule_ProvideAddressValidationApiClientFactory(module, proxyFactoryProvider, addressValidationApiClientProvider);
  }

  private ProfileUIModule_ProvideAddressValidationApiClientFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<AddressValidationApiClientImpl> addressValidationApiClientProvider) {  
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert addressValidationApiClientProvider != null;
    this.addressValidationApiClientProvider = addressValidationApiClientProvider;
  }
}
