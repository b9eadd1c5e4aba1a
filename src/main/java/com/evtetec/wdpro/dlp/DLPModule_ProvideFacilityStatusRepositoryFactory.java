/*
 * Builds the FacilityStatusRepository from two inputs, a ProxyFactory and a
 * FacilityStatusRepositoryImpl, each taken from its own provider and passed together to
 * DLPModule.provideFacilityStatusRepository. The factory holds both providers plus the module and
 * queries both providers on every get, so the repository is requested again each time. A null
 * result becomes a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facility.business.FacilityStatusRepositoryImpl;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideFacilityStatusRepositoryFactory implements Factory<FacilityStatusRepository> {
  private final DLPModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Supplies the concrete implementation that provideFacilityStatusRepository receives alongside
   * the proxy factory.
   */
  private final Provider<FacilityStatusRepositoryImpl> facilityStatusRepositoryProvider;

  private DLPModule_ProvideFacilityStatusRepositoryFactory(
      DLPModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FacilityStatusRepositoryImpl> facilityStatusRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert facilityStatusRepositoryProvider != null;
    this.facilityStatusRepositoryProvider = facilityStatusRepositoryProvider;
  }

  @Override
  public FacilityStatusRepository get() {
    // The proxy factory is fetched before the implementation, following Java's left-to-right
    // argument order, and both lookups happen on every call.
    return Preconditions.checkNotNull(
        DLPModule.provideFacilityStatusRepository(
            proxyFactoryProvider.get(), facilityStatusRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityStatusRepository> create(
      DLPModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FacilityStatusRepositoryImpl> facilityStatusRepositoryProvider) {
    return new DLPModule_ProvideFacilityStatusRepositoryFactory(
        module, proxyFactoryProvider, facilityStatusRepositoryProvider);
  }
}
