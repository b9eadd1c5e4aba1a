/*
 * Builds a FacilityLocationRule from the list of Property values supplied by an injected provider.
 * Unlike the factories that pass an object through, get constructs a fresh rule on every call and
 * reads the list from the provider each time.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.model.Property;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideFacilityLocationRuleFactory
    implements Factory<FacilityLocationRule> {
  private final FacilityDetailModule module;

  private final Provider<List<Property>> propertiesProvider;

  private FacilityDetailModule_ProvideFacilityLocationRuleFactory(
      FacilityDetailModule module, Provider<List<Property>> propertiesProvider) {
    assert module != null;
    this.module = module;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public FacilityLocationRule get() {
    // The list is taken at call time, so each rule is built from whatever the provider returns
    // then, and a null list is passed on unchecked. The null check that follows cannot fire, since
    // a constructor never yields null.
    List<Property> propertyList = propertiesProvider.get();
    // noinspection ConstantConditions
    return Preconditions.checkNotNull(
        new FacilityLocationRule(propertyList),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityLocationRule> create(
      FacilityDetailModule module, Provider<List<Property>> propertiesProvider) {
    return new FacilityDetailModule_ProvideFacilityLocationRuleFactory(
        module, propertiesProvider);
  }
}
