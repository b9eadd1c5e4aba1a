/*
 * Fills the dependency fields of a FinderListFragment from six Providers, with one provider per
 * dependency type. The static create method is the only way to build the injector, because the
 * constructor is private. injectMembers then calls get() on each provider and writes each result
 * straight into a fragment field, so those fields must be visible from this package. Two of the
 * fragment's fields share one provider.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FinderListFragment_MembersInjector implements MembersInjector<FinderListFragment> {
  private final Provider<FinderListAdapter> finderListAdapterProvider;

  private final Provider<FacilityTypeContainer> facilityTypeContainerProvider;

  /**
   * This single provider feeds both the parkHours and themeParks fields of the fragment.
   */
  private final Provider<List<ParkHourEntry>> parkHoursAndThemeParksProvider;

  private final Provider<SchedulesRepository> schedulesRepositoryProvider;

  private final Provider<List<Property>> propertiesProvider;

  private final Provider<FacilityLocationRule> facilityLocationRuleProvider;

  private FinderListFragment_MembersInjector(
      Provider<FinderListAdapter> finderListAdapterProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<List<ParkHourEntry>> parkHoursAndThemeParksProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later, at its first get() call in injectMembers.
    assert finderListAdapterProvider != null;
    this.finderListAdapterProvider = finderListAdapterProvider;  
    assert facilityTypeContainerProvider != null;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;  
    assert parkHoursAndThemeParksProvider != null;
    this.parkHoursAndThemeParksProvider = parkHoursAndThemeParksProvider;  
    assert schedulesRepositoryProvider != null;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;  
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;  
    assert facilityLocationRuleProvider != null;
    this.facilityLocationRuleProvider = facilityLocationRuleProvider;
  }

  @Override
  public void injectMembers(FinderListFragment instance) {  
    // Fails before any provider is called, so a null fragment never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.finderListAdapter = finderListAdapterProvider.get();
    instance.facilityTypeContainer = facilityTypeContainerProvider.get();
    // Two separate get() calls on the same provider fill parkHours here and themeParks below.
    // Whether both fields end up holding the same list depends on how that provider is scoped.
    instance.parkHours = parkHoursAndThemeParksProvider.get();
    instance.schedulesRepository = schedulesRepositoryProvider.get();
    instance.properties = propertiesProvider.get();
    instance.themeParks = parkHoursAndThemeParksProvider.get();
    instance.facilityLocationRule = facilityLocationRuleProvider.get();
  }

  public static MembersInjector<FinderListFragment> create(
      Provider<FinderListAdapter> finderListAdapterProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<List<ParkHourEntry>> parkHoursAndThemeParksProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider) {  
      // Wraps the private constructor; callers hand over the six providers in the same order as
      // the fields.
      return new FinderListFragment_MembersInjector(
      finderListAdapterProvider, facilityTypeContainerProvider, parkHoursAndThemeParksProvider, schedulesRepositoryProvider, propertiesProvider, facilityLocationRuleProvider);
  }
}
