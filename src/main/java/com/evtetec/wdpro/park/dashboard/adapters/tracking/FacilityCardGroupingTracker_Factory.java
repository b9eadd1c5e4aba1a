/*
 * Dagger factory for FacilityCardGroupingTracker held in a single enum constant; each get call
 * constructs a new tracker, since it needs no dependencies.
 */
package com.evtetec.wdpro.park.dashboard.adapters.tracking;

import dagger.internal.Factory;

public enum  FacilityCardGroupingTracker_Factory implements Factory<FacilityCardGroupingTracker> {
  INSTANCE;

  @Override public FacilityCardGroupingTracker get() {  
    return new FacilityCardGroupingTracker();
  }

  public static Factory<FacilityCardGroupingTracker> create() {  
    return INSTANCE;
  }
}
