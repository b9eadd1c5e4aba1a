/*
 * Supplies DefaultFinderDetailConfiguration to the injector by taking the wrapper from its
 * Provider and calling the constructor. Unlike the detail-config factories, it runs no member
 * injection. The private constructor leaves the static create as the only way to build a factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFinderDetailConfiguration_Factory
    implements Factory<DefaultFinderDetailConfiguration> {
  private final Provider<FacilityDetailScreenConfigsWrapper>
      facilityDetailScreenConfigsWrapperProvider;

  private DefaultFinderDetailConfiguration_Factory(
      Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider) {
    assert facilityDetailScreenConfigsWrapperProvider != null;
    this.facilityDetailScreenConfigsWrapperProvider = facilityDetailScreenConfigsWrapperProvider;
  }

  @Override
  public DefaultFinderDetailConfiguration get() {
    // Each call builds a new object and asks the Provider for the wrapper again.
    return new DefaultFinderDetailConfiguration(
        facilityDetailScreenConfigsWrapperProvider.get());
  }

  public static Factory<DefaultFinderDetailConfiguration> create(
      Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider) {
    return new DefaultFinderDetailConfiguration_Factory(facilityDetailScreenConfigsWrapperProvider);
  }
}
