/*
 * Produces the AddressValidationManager binding. It wraps an AddressValidationManagerImpl, taken
 * from its provider, in a ProxyFactory proxy with both flags false.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManager;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideAddressValidationManagerFactory implements Factory<AddressValidationManager> {
  private final ProfileUIModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<AddressValidationManagerImpl> addressValidationManagerProvider;

  /**
   * Nothing is cached here: two get() calls make two createProxy calls. A single shared instance
   * depends on the injector scoping this factory.
   */
  @Override
  public AddressValidationManager get() {
    return Preconditions.checkNotNull(
        (AddressValidationManager) proxyFactoryProvider.get().createProxy(addressValidationManagerProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the component. The constructor is private, so this is the only way to
   * build the factory.
   */
  public static Factory<AddressValidationManager> create(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<AddressValidationManagerImpl> addressValidationManagerProvider) {
    return new ProfileUIModule_ProvideAddressValidationManagerFactory(module, proxyFactoryProvider, addressValidationManagerProvider);
  }

  private ProfileUIModule_ProvideAddressValidationManagerFactory(ProfileUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<AddressValidationManagerImpl> addressValidationManagerProvider) {  
    // These asserts run only with JVM assertions enabled. Otherwise a null provider is stored and
    // surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert addressValidationManagerProvider != null;
    this.addressValidationManagerProvider = addressValidationManagerProvider;
  }
}
