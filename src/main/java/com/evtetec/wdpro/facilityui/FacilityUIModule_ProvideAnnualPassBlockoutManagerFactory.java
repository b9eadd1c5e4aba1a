/*
 * Dagger Factory for the AnnualPassBlockoutManager binding: get() takes the implementation from
 * its provider and returns it wrapped in a proxy built by the ProxyFactory, so callers hold the
 * proxy and not the implementation. Both providers are asked again on every get(); whether that
 * yields new objects depends on their scoping.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideAnnualPassBlockoutManagerFactory implements Factory<AnnualPassBlockoutManager> {
  private final FacilityUIModule module;
  private final Provider<ProxyFactory> proxyFactoryProvider;
  private final Provider<AnnualPassBlockoutManagerImpl> annualPassBlockoutManagerProvider;

  private FacilityUIModule_ProvideAnnualPassBlockoutManagerFactory(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<AnnualPassBlockoutManagerImpl> annualPassBlockoutManagerProvider) {
    assert module != null;
    this.module = module;
    // Java assert runs only with assertions enabled; without them a null provider is stored and
    // fails later in get() with a NullPointerException.
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert annualPassBlockoutManagerProvider != null;
    this.annualPassBlockoutManagerProvider = annualPassBlockoutManagerProvider;
  }

  @Override
  public AnnualPassBlockoutManager get() {
    // Both boolean flags passed to createProxy are false; a null proxy makes get() throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        (AnnualPassBlockoutManager) proxyFactoryProvider.get().createProxy(annualPassBlockoutManagerProvider.get(), false, false),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnnualPassBlockoutManager> create(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<AnnualPassBlockoutManagerImpl> annualPassBlockoutManagerProvider) {
    return new FacilityUIModule_ProvideAnnualPassBlockoutManagerFactory(module, proxyFactoryProvider, annualPassBlockoutManagerProvider);
  }
}
