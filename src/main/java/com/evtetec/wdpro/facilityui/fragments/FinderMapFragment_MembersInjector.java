/*
 * Dagger MembersInjector for FinderMapFragment that holds one Provider for each injected field.
 * injectMembers fills the six protected fields by calling get on each provider in turn. Instances
 * are obtained only through create, because the constructor is private.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FinderMapFragment_MembersInjector implements MembersInjector<FinderMapFragment> {
  private final Provider<FacetCategoryConfig> facetCategoryConfigProvider;
  private final Provider<FacilityLocationRule> facilityLocationRuleProvider;
  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
  private final Provider<List<ParkHourEntry>> parkHoursProvider;
  private final Provider<SchedulesRepository> schedulesRepositoryProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;

  @Override
  public void injectMembers(FinderMapFragment instance) {
    // A null instance is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.facetCategoryConfig = facetCategoryConfigProvider.get();
    instance.facilityLocationRule = facilityLocationRuleProvider.get();
    instance.facilityStatusRule = facilityStatusRuleProvider.get();
    instance.parkHours = parkHoursProvider.get();
    instance.schedulesRepository = schedulesRepositoryProvider.get();
    instance.facilityConfig = facilityConfigProvider.get();
  }

  private FinderMapFragment_MembersInjector(Provider<FacetCategoryConfig> facetCategoryConfigProvider, Provider<FacilityLocationRule> facilityLocationRuleProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider, Provider<List<ParkHourEntry>> parkHoursProvider, Provider<SchedulesRepository> schedulesRepositoryProvider, Provider<FacilityConfig> facilityConfigProvider) {  
    // These null checks run only when JVM assertions are enabled.
    assert facetCategoryConfigProvider != null;
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    assert facilityLocationRuleProvider != null;
    this.facilityLocationRuleProvider = facilityLocationRuleProvider;
    assert facilityStatusRuleProvider != null;
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    assert parkHoursProvider != null;
    this.parkHoursProvider = parkHoursProvider;
    assert schedulesRepositoryProvider != null;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  public static MembersInjector<FinderMapFragment> create(Provider<FacetCategoryConfig> facetCategoryConfigProvider, Provider<FacilityLocationRule> facilityLocationRuleProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider, Provider<List<ParkHourEntry>> parkHoursProvider, Provider<SchedulesRepository> schedulesRepositoryProvider, Provider<FacilityConfig> facilityConfigProvider) {  
      // The static factory is the only way to obtain an injector.
      return new FinderMapFragment_MembersInjector(facetCategoryConfigProvider, facilityLocationRuleProvider, facilityStatusRuleProvider, parkHoursProvider, schedulesRepositoryProvider, facilityConfigProvider);
  }
}
