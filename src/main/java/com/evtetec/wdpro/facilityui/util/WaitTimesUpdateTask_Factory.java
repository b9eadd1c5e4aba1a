/*
 * Creates a WaitTimesUpdateTask on each get(), fetching a FacilityUIManager and a Bus from their
 * providers at that moment, so every call yields a separate task with its own handler and retry
 * state. Callers obtain the factory only through the static create method.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitTimesUpdateTask_Factory implements Factory<WaitTimesUpdateTask> {
  private final Provider<FacilityUIManager> facilityUIManagerProvider;
  private final Provider<Bus> busProvider;

  @Override
  public final WaitTimesUpdateTask get() {
    return new WaitTimesUpdateTask(facilityUIManagerProvider.get(), busProvider.get());
  }

  private WaitTimesUpdateTask_Factory(Provider<FacilityUIManager> facilityUIManagerProvider, Provider<Bus> busProvider) {
    // These checks reject null providers only when assertions are enabled; otherwise a null
    // provider fails later, when get() calls it.
    assert facilityUIManagerProvider != null;
    this.facilityUIManagerProvider = facilityUIManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static Factory<WaitTimesUpdateTask> create(Provider<FacilityUIManager> facilityUIManagerProvider, Provider<Bus> busProvider) {
    return new WaitTimesUpdateTask_Factory(facilityUIManagerProvider, busProvider);
  }
}
