/*
 * Wraps FetchNotificationPreferencesByTagInteractorImpl in a ProxyFactory proxy and exposes it as
 * FetchNotificationPreferencesByTagInteractor through dagger's Factory interface. The component
 * makes one factory through create() and calls get() whenever it needs the binding.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideFetchNotificationPreferencesByTagInteractorFactory implements Factory<FetchNotificationPreferencesByTagInteractor> {
  private final ProfileUIModule module;

  /**
   * Consulted on each get(), so whichever ProxyFactory the injector supplies at that moment does
   * the wrapping.
   */
  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<FetchNotificationPreferencesByTagInteractorImpl> interactorProvider;

  @Override
  public FetchNotificationPreferencesByTagInteractor get() {
    // The false, false pair matches the other profile bindings. A null from createProxy becomes a
    // NullPointerException with the message below, never a null interactor.
    return Preconditions.checkNotNull(
        (FetchNotificationPreferencesByTagInteractor) proxyFactoryProvider.get().createProxy(interactorProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FetchNotificationPreferencesByTagInteractor> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FetchNotificationPreferencesByTagInteractorImpl> interactorProvider) {
    return new ProfileUIModule_ProvideFetchNotificationPreferencesByTagInteractorFactory(module, proxyFactoryProvider, interactorProvider);
  }

  private ProfileUIModule_ProvideFetchNotificationPreferencesByTagInteractorFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FetchNotificationPreferencesByTagInteractorImpl> interactorProvider) {  
    // The JVM leaves assertions off by default, so these checks only guard runs started with -ea.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }
}
