/*
 * Single-instance Dagger factory for FacilityDescriptionDelegateAdapter. create returns the
 * INSTANCE constant, and each get() call builds a new adapter.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import dagger.internal.Factory;

public enum FacilityDescriptionDelegateAdapter_Factory
    implements Factory<FacilityDescriptionDelegateAdapter> {
  INSTANCE;

  @Override
  public FacilityDescriptionDelegateAdapter get() {
    return new FacilityDescriptionDelegateAdapter();
  }

  public static Factory<FacilityDescriptionDelegateAdapter> create() {
    return INSTANCE;
  }
}
