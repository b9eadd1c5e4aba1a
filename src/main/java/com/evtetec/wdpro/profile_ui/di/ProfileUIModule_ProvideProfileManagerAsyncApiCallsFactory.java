/*
 * Produces ProfileManagerAsyncApiCalls for injection by wrapping ProfileManagerAsyncApiCallsImpl
 * in a ProxyFactory proxy. The component builds this factory through create() and reads the
 * binding through get().
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCalls;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory implements Factory<ProfileManagerAsyncApiCalls> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Resolved lazily in get(), so building this factory does not yet construct
   * ProfileManagerAsyncApiCallsImpl or its dependencies.
   */
  private final Provider<ProfileManagerAsyncApiCallsImpl> profileManagerAsyncApiCallsProvider;

  @Override
  public ProfileManagerAsyncApiCalls get() {
    // The steps run in order: ProxyFactory, then the impl, then createProxy with both flags false,
    // then the null check. The cast fixes the static type to the async-calls interface.
    return Preconditions.checkNotNull(
        (ProfileManagerAsyncApiCalls) proxyFactoryProvider.get().createProxy(profileManagerAsyncApiCallsProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileManagerAsyncApiCalls> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<ProfileManagerAsyncApiCallsImpl> profileManagerAsyncApiCallsProvider) {
    return new ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory(module, proxyFactoryProvider, profileManagerAsyncApiCallsProvider);
  }

  private ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<ProfileManagerAsyncApiCallsImpl> profileManagerAsyncApiCallsProvider) {  
    // Each assert pairs with the store after it. Only with -ea does a null argument stop
    // construction here.
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert profileManagerAsyncApiCallsProvider != null;
    this.profileManagerAsyncApiCallsProvider = profileManagerAsyncApiCallsProvider;
  }
}
