/*
 * Supplies a FacilityRepository by taking a FacilityDAO from its provider and passing it to
 * DLPModule.providesFacilityRepository, with the result checked for null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.repository.FacilityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesFacilityRepositoryFactory implements Factory<FacilityRepository> {
  private final DLPModule module;

  /**
   * Held as a provider so the DAO is obtained only when a repository is asked for, once per get()
   * call.
   */
  private final Provider<FacilityDAO> facilityDAOProvider;

  private DLPModule_ProvidesFacilityRepositoryFactory(DLPModule module,
      Provider<FacilityDAO> facilityDAOProvider) {
    assert module != null;
    this.module = module;
    assert facilityDAOProvider != null;
    this.facilityDAOProvider = facilityDAOProvider;
  }

  @Override
  public FacilityRepository get() {
    return Preconditions.checkNotNull(
        DLPModule.providesFacilityRepository(facilityDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so instances come only from here.
   */
  public static Factory<FacilityRepository> create(DLPModule module,
      Provider<FacilityDAO> facilityDAOProvider) {
    return new DLPModule_ProvidesFacilityRepositoryFactory(module, facilityDAOProvider);
  }
}
