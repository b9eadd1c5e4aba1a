/*
 * Turns an EnableSubscriptionListInteractorImpl into the EnableSubscriptionListInteractor the
 * injector hands out. On every get() call it passes the impl through ProxyFactory.createProxy with
 * both flags false.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideEnableSubscriptionListInteractorFactory implements Factory<EnableSubscriptionListInteractor> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * This provider is queried inside get(). A scoped impl provider would give the same impl to
   * every new proxy, while an unscoped one builds a new impl each time.
   */
  private final Provider<EnableSubscriptionListInteractorImpl> interactorProvider;

  @Override
  public EnableSubscriptionListInteractor get() {
    // Both provider get() calls happen here, the ProxyFactory first and then the impl, before the
    // null check runs on the proxy.
    return Preconditions.checkNotNull(
        (EnableSubscriptionListInteractor) proxyFactoryProvider.get().createProxy(interactorProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the module and both providers from the component wiring. None of them is checked here,
   * only in the constructor's asserts.
   */
  public static Factory<EnableSubscriptionListInteractor> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<EnableSubscriptionListInteractorImpl> interactorProvider) {
    return new ProfileUIModule_ProvideEnableSubscriptionListInteractorFactory(module, proxyFactoryProvider, interactorProvider);
  }

  private ProfileUIModule_ProvideEnableSubscriptionListInteractorFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<EnableSubscriptionListInteractorImpl> interactorProvider) {  
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }
}
