/*
 * Copies eight dependencies from their providers into the matching fields of a
 * FinderDetailAdapter. A caller builds the injector once through create, with one provider per
 * field, and then calls injectMembers on each adapter. Every call asks each provider for a value
 * again, so whether adapters share an instance depends on how each provider is bound. The
 * constructor only stores the providers, and the fields are always written in the fixed order
 * listed in injectMembers.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FinderDetailConfiguration;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FinderDetailAdapter_MembersInjector implements MembersInjector<FinderDetailAdapter> {
  private final Provider<List<Property>> propertiesProvider;

  private final Provider<Time> timeProvider;

  private final Provider<FacilityTypeContainer> facilityTypeContainerProvider;

  private final Provider<FacetCategoryConfig> facetCategoryConfigProvider;

  private final Provider<FacilityLocationRule> facilityLocationRuleProvider;

  private final Provider<FinderDetailConfiguration> finderDetailConfigurationProvider;

  private final Provider<SchedulesFilter> schedulesFilterProvider;

  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;

  /**
   * Private so that create is the only way to build one. The asserts reject null providers only
   * when the JVM runs with assertions enabled; otherwise a null provider surfaces later as a
   * NullPointerException inside injectMembers.
   */
  private FinderDetailAdapter_MembersInjector(
      Provider<List<Property>> propertiesProvider,
      Provider<Time> timeProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<FacetCategoryConfig> facetCategoryConfigProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<FinderDetailConfiguration> finderDetailConfigurationProvider,
      Provider<SchedulesFilter> schedulesFilterProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider) {  
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert facilityTypeContainerProvider != null;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    assert facetCategoryConfigProvider != null;
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    assert facilityLocationRuleProvider != null;
    this.facilityLocationRuleProvider = facilityLocationRuleProvider;
    assert finderDetailConfigurationProvider != null;
    this.finderDetailConfigurationProvider = finderDetailConfigurationProvider;
    assert schedulesFilterProvider != null;
    this.schedulesFilterProvider = schedulesFilterProvider;
    assert facilityStatusRuleProvider != null;
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
  }

  @Override
  public void injectMembers(FinderDetailAdapter instance) {
    // Fails fast with a clear message instead of a NullPointerException from the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so a provider that throws leaves the adapter partly
    // filled. For example, a failure in the Time provider leaves properties set, while time and
    // the six fields after it stay unset.
    instance.properties = propertiesProvider.get();
    instance.time = timeProvider.get();
    instance.facilityTypeContainer = facilityTypeContainerProvider.get();
    instance.facetCategoryConfig = facetCategoryConfigProvider.get();
    instance.facilityLocationRule = facilityLocationRuleProvider.get();
    instance.finderDetailConfiguration = finderDetailConfigurationProvider.get();
    instance.schedulesFilter = schedulesFilterProvider.get();
    instance.facilityStatusRule = facilityStatusRuleProvider.get();
  }

  /**
   * Static factory taking the providers in field order. Every parameter has a distinct type, so a
   * swapped argument fails to compile rather than filling the wrong field.
   */
  public static MembersInjector<FinderDetailAdapter> create(
      Provider<List<Property>> propertiesProvider,
      Provider<Time> timeProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<FacetCategoryConfig> facetCategoryConfigProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<FinderDetailConfiguration> finderDetailConfigurationProvider,
      Provider<SchedulesFilter> schedulesFilterProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider) {  
      return new FinderDetailAdapter_MembersInjector(
          propertiesProvider,
          timeProvider,
          facilityTypeContainerProvider,
          facetCategoryConfigProvider,
          facilityLocationRuleProvider,
          finderDetailConfigurationProvider,
          schedulesFilterProvider,
          facilityStatusRuleProvider);
  }
}
