/*
 * Provides UserApiClient by wrapping the UserApiClientImpl from its provider in a ProxyFactory
 * proxy each time get() is called.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.business.UserApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideUserApiClientFactory implements Factory<UserApiClient> {
  private final ProfileUIModule module;

  /**
   * Read on every get() call. The ProxyFactory it returns is not stored past that call.
   */
  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<UserApiClientImpl> userApiClientProvider;

  @Override
  public UserApiClient get() {
    // The ProxyFactory is obtained before the impl because Java evaluates the receiver first. A
    // null proxy fails with NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        (UserApiClient) proxyFactoryProvider.get().createProxy(userApiClientProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApiClient> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<UserApiClientImpl> userApiClientProvider) {
    return new ProfileUIModule_ProvideUserApiClientFactory(module, proxyFactoryProvider, userApiClientProvider);
  }

  private ProfileUIModule_ProvideUserApiClientFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<UserApiClientImpl> userApiClientProvider) {  
    // Only effective with assertions enabled. Without them, a null provider causes a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert userApiClientProvider != null;
    this.userApiClientProvider = userApiClientProvider;
  }
}
