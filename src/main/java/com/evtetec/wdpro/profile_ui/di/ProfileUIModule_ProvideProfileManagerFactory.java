/*
 * Supplies the ProfileManager binding. It asks the ProxyFactory to wrap the ProfileManagerImpl
 * from its provider and returns only the interface-typed proxy.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideProfileManagerFactory implements Factory<ProfileManager> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Gives the concrete manager. It is fetched again on every get(), so the scoping of this
   * provider decides whether the impl is shared.
   */
  private final Provider<ProfileManagerImpl> profileManagerProvider;

  @Override
  public ProfileManager get() {
    // A null proxy is rejected with NullPointerException and this message, which keeps null out of
    // every ProfileManager injection point.
    return Preconditions.checkNotNull(
        (ProfileManager) proxyFactoryProvider.get().createProxy(profileManagerProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory the component uses. All three arguments must be non-null for get() to work.
   */
  public static Factory<ProfileManager> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<ProfileManagerImpl> profileManagerProvider) {
    return new ProfileUIModule_ProvideProfileManagerFactory(module, proxyFactoryProvider, profileManagerProvider);
  }

  private ProfileUIModule_ProvideProfileManagerFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<ProfileManagerImpl> profileManagerProvider) {  
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }
}
