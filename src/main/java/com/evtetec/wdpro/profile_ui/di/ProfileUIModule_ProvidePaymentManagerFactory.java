/*
 * Creates the PaymentManager binding: get() wraps the PaymentManagerImpl from its provider in a
 * ProxyFactory proxy and returns it as the interface.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvidePaymentManagerFactory implements Factory<PaymentManager> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<PaymentManagerImpl> paymentManagerProvider;

  /**
   * There is no memoization here. Repeated get() calls run createProxy again unless the injector
   * puts this factory behind a scoping provider.
   */
  @Override
  public PaymentManager get() {
    return Preconditions.checkNotNull(
        (PaymentManager) proxyFactoryProvider.get().createProxy(paymentManagerProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only public way in, since the constructor is private. The arguments are passed straight
   * through.
   */
  public static Factory<PaymentManager> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentManagerImpl> paymentManagerProvider) {
    return new ProfileUIModule_ProvidePaymentManagerFactory(module, proxyFactoryProvider, paymentManagerProvider);
  }

  private ProfileUIModule_ProvidePaymentManagerFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<PaymentManagerImpl> paymentManagerProvider) {  
    // With assertions disabled, a null provider is accepted here and fails later inside get().
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert paymentManagerProvider != null;
    this.paymentManagerProvider = paymentManagerProvider;
  }
}
