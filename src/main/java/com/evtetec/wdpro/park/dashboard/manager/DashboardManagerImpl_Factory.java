/*
 * Dagger Factory that builds DashboardManagerImpl from three providers. create stores the
 * providers, and each get call asks every provider for a value and constructs a new
 * DashboardManagerImpl, so no instance is cached here.
 */
package com.evtetec.wdpro.park.dashboard.manager;

import android.content.Context;

import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardManagerImpl_Factory implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<FacilityTypeContainer> facilityTypeContainerProvider;
  private final Provider<FacilityDAO> facilityDAOProvider;

  /**
   * Values are requested in the constructor's parameter order: context, then facility type
   * container, then DAO.
   */
  public Object get() {
    return new DashboardManagerImpl(
        contextProvider.get(),
        facilityTypeContainerProvider.get(),
        facilityDAOProvider.get());
  }

  private DashboardManagerImpl_Factory(Provider<Context> contextProvider, Provider<FacilityTypeContainer> facilityTypeContainerProvider, Provider<FacilityDAO> facilityDAOProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, at the first get call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityTypeContainerProvider != null;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    assert facilityDAOProvider != null;
    this.facilityDAOProvider = facilityDAOProvider;
  }

  public static Factory<DashboardManagerImpl> create(Provider<Context> contextProvider, Provider<FacilityTypeContainer> facilityTypeContainerProvider, Provider<FacilityDAO> facilityDAOProvider) {  
    return new DashboardManagerImpl_Factory(contextProvider, facilityTypeContainerProvider, facilityDAOProvider);
  }
}
