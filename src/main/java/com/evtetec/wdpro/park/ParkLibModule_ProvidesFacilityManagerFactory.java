/*
 * Produces the FacilityUIManager interface from a ProxyFactory and a FacilityUIManagerImpl. Both
 * are pulled from their providers on each get and passed to the static
 * ParkLibModule.providesFacilityManager. The injected type stays the interface, and how the two
 * inputs are combined is left to the module method. No value is cached between calls.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesFacilityManagerFactory implements Factory<FacilityUIManager> {
  private final ParkLibModule module;
  private final Provider<ProxyFactory> factoryProvider;
  private final Provider<FacilityUIManagerImpl> managerProvider;

  @Override
  public FacilityUIManager get() {
    // factoryProvider is asked before managerProvider, following argument order. A null return
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ParkLibModule.providesFacilityManager(factoryProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvidesFacilityManagerFactory(ParkLibModule module, Provider<ProxyFactory> factoryProvider, Provider<FacilityUIManagerImpl> managerProvider) {
    // These null checks apply only under -ea. Otherwise a null provider fails at get.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  /**
   * This is the only creation path, because the constructor is private.
   */
  public static Factory<FacilityUIManager> create(ParkLibModule module, Provider<ProxyFactory> factoryProvider, Provider<FacilityUIManagerImpl> managerProvider) {
    return new ParkLibModule_ProvidesFacilityManagerFactory(module, factoryProvider, managerProvider);
  }
}
