/*
 * Builds DisableSubscriptionListInteractor objects for injection. Each get() takes the
 * ProxyFactory and a DisableSubscriptionListInteractorImpl from their providers and returns the
 * proxy around the impl, cast to the interface.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideDisableSubscriptionListInteractorFactory implements Factory<DisableSubscriptionListInteractor> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Yields the concrete interactor that gets wrapped. Callers of get() see only the proxy.
   */
  private final Provider<DisableSubscriptionListInteractorImpl> interactorProvider;

  @Override
  public DisableSubscriptionListInteractor get() {
    // The cast throws ClassCastException if the proxy does not implement
    // DisableSubscriptionListInteractor. A null result becomes a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        (DisableSubscriptionListInteractor) proxyFactoryProvider.get().createProxy(interactorProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisableSubscriptionListInteractor> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<DisableSubscriptionListInteractorImpl> interactorProvider) {
    return new ProfileUIModule_ProvideDisableSubscriptionListInteractorFactory(module, proxyFactoryProvider, interactorProvider);
  }

  private ProfileUIModule_ProvideDisableSubscriptionListInteractorFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<DisableSubscriptionListInteractorImpl> interactorProvider) {  
    // Checked only when assertions are enabled, so runs without -ea accept nulls here without
    // complaint.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }
}
