/*
 * Dagger factory that builds a new FacilityStatusRule on each get() from the provider of the
 * strategy list, whose order becomes the rule's precedence; create() is the only entry point.
 */
package com.evtetec.wdpro.facilityui.business;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FacilityStatusRule_Factory implements Factory<FacilityStatusRule> {
  private final Provider<List<FacilityStatusStrategy>> strategiesProvider;

  private FacilityStatusRule_Factory(Provider<List<FacilityStatusStrategy>> strategiesProvider) {
    assert strategiesProvider != null;
    this.strategiesProvider = strategiesProvider;
  }

  public static Factory<FacilityStatusRule> create(Provider<List<FacilityStatusStrategy>> strategiesProvider) {  
    return new FacilityStatusRule_Factory(strategiesProvider);
  }

  @Override
  public FacilityStatusRule get() {
    return new FacilityStatusRule(strategiesProvider.get());
  }

}
