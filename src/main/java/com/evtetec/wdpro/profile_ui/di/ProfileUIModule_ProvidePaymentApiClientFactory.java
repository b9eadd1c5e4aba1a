/*
 * Hands PaymentApiClient to the injector as a proxy around PaymentApiClientImpl. createProxy runs
 * on each get() using the two held providers.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.PaymentApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvidePaymentApiClientFactory implements Factory<PaymentApiClient> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Source of the impl that the proxy wraps. The caller of get() never receives this impl
   * directly.
   */
  private final Provider<PaymentApiClientImpl> paymentApiClientProvider;

  @Override
  public PaymentApiClient get() {
    // If ProxyFactory returns null, Preconditions.checkNotNull throws NullPointerException with
    // this message, so consumers never receive a null client.
    return Preconditions.checkNotNull(
        (PaymentApiClient) proxyFactoryProvider.get().createProxy(paymentApiClientProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this to wire the factory. The constructor is private.
   */
  public static Factory<PaymentApiClient> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentApiClientImpl> paymentApiClientProvider) {
    return new ProfileUIModule_ProvidePaymentApiClientFactory(module, proxyFactoryProvider, paymentApiClientProvider);
  }

  private ProfileUIModule_ProvidePaymentApiClientFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentApiClientImpl> paymentApiClientProvider) {  
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert paymentApiClientProvider != null;
    this.paymentApiClientProvider = paymentApiClientProvider;
  }
}
