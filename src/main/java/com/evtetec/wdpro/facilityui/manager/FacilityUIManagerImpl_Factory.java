/*
 * A Dagger Factory that assembles FacilityUIManagerImpl from eighteen providers. They cover the
 * Context, time, repositories for facilities, schedules, characters and meal periods, two DAOs,
 * API clients, configuration objects, and shared lookups such as FacilityTypeContainer. create()
 * stores the providers. Each get() pulls one value from every provider and passes the values
 * positionally to the manager's constructor, producing a new manager on every call. The factory
 * keeps no state other than the providers.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.dao.FacilityLocationDAO;
import com.evtetec.wdpro.facility.dao.ProductDAO;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.Property;
import com.google.common.collect.Multimap;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * Callers see only get() through Factory<FacilityUIManagerImpl>. Because get() never caches,
 * whether one manager is shared across the app depends on how the component wraps this factory.
 */
public final class FacilityUIManagerImpl_Factory implements Factory<FacilityUIManagerImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<Time> timeProvider;
  private final Provider<FacilityRepository> facilityRepositoryProvider;
  private final Provider<SchedulesRepository> schedulesRepositoryProvider;
  private final Provider<CharacterRepository> charactersRepositoryProvider;
  private final Provider<MealPeriodRepository> mealPeriodRepositoryProvider;
  private final Provider<ProductDAO> productDAOProvider;
  private final Provider<FacilityLocationDAO> facilityLocationDAOProvider;
  /**
   * Supplies a FacilityStatusRepository, which get() passes as the ninth constructor argument.
   */
  private final Provider<FacilityStatusRepository> waitTimesApiClientProvider;
  private final Provider<FacilitySearchApiClient> facilitySearchApiClientProvider;
  private final Provider<MenuApiClient> menuApiClientProvider;
  /**
   * This is the same List<Property> type that lookupCharacters and lookupCharacterById take as a
   * parameter.
   */
  private final Provider<List<Property>> propertiesProvider;
  private final Provider<FacilityTypeContainer> facilityTypeContainerProvider;
  private final Provider<FinderItemSorter> finderItemSorterProvider;
  /**
   * Supplies a multimap from each FacilityType to its facet category types, so one type can map to
   * several facet types.
   */
  private final Provider<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> facilityTypeFiltersProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;
  private final Provider<FacilitySchedulesApiClient> facilitySchedulesApiClientProvider;
  /**
   * Supplies the FacetCategoryConfig index that resolves facet types to resource strings. It is
   * passed as the last constructor argument.
   */
  private final Provider<FacetCategoryConfig> facetCategoryConfigProvider;

  @Override
  public FacilityUIManagerImpl get() {
    // Every provider is queried again on each call, so an unscoped binding hands a fresh
    // dependency to each new manager. The argument order follows the constructor's parameter order
    // and must change with it.
    FacilityUIManagerImpl instance = new FacilityUIManagerImpl(contextProvider.get(), timeProvider.get(), facilityRepositoryProvider.get(), schedulesRepositoryProvider.get(), charactersRepositoryProvider.get(), mealPeriodRepositoryProvider.get(), productDAOProvider.get(), facilityLocationDAOProvider.get(), waitTimesApiClientProvider.get(), facilitySearchApiClientProvider.get(), menuApiClientProvider.get(), propertiesProvider.get(), facilityTypeContainerProvider.get(), finderItemSorterProvider.get(), facilityTypeFiltersProvider.get(), facilityConfigProvider.get(), facilitySchedulesApiClientProvider.get(), facetCategoryConfigProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so instances come only through create(). Its parameter order
   * mirrors create() and the field list.
   */
  private FacilityUIManagerImpl_Factory(
      Provider<Context> contextProvider, 
      Provider<Time> timeProvider, 
      Provider<FacilityRepository> facilityRepositoryProvider, 
      Provider<SchedulesRepository> schedulesRepositoryProvider, 
      Provider<CharacterRepository> charactersRepositoryProvider, 
      Provider<MealPeriodRepository> mealPeriodRepositoryProvider, 
      Provider<ProductDAO> productDAOProvider, 
      Provider<FacilityLocationDAO> facilityLocationDAOProvider, 
      Provider<FacilityStatusRepository> waitTimesApiClientProvider, 
      Provider<FacilitySearchApiClient> facilitySearchApiClientProvider, 
      Provider<MenuApiClient> menuApiClientProvider, 
      Provider<List<Property>> propertiesProvider, 
      Provider<FacilityTypeContainer> facilityTypeContainerProvider, 
      Provider<FinderItemSorter> finderItemSorterProvider, 
      Provider<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> facilityTypeFiltersProvider, 
      Provider<FacilityConfig> facilityConfigProvider, 
      Provider<FacilitySchedulesApiClient> facilitySchedulesApiClientProvider, 
      Provider<FacetCategoryConfig> facetCategoryConfigProvider) { 
    // Each assertion runs only when assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException only when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert facilityRepositoryProvider != null;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    assert schedulesRepositoryProvider != null;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    assert charactersRepositoryProvider != null;
    this.charactersRepositoryProvider = charactersRepositoryProvider;
    assert mealPeriodRepositoryProvider != null;
    this.mealPeriodRepositoryProvider = mealPeriodRepositoryProvider;
    assert productDAOProvider != null;
    this.productDAOProvider = productDAOProvider;
    assert facilityLocationDAOProvider != null;
    this.facilityLocationDAOProvider = facilityLocationDAOProvider;
    assert waitTimesApiClientProvider != null;
    this.waitTimesApiClientProvider = waitTimesApiClientProvider;
    assert facilitySearchApiClientProvider != null;
    this.facilitySearchApiClientProvider = facilitySearchApiClientProvider;
    assert menuApiClientProvider != null;
    this.menuApiClientProvider = menuApiClientProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert facilityTypeContainerProvider != null;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    assert finderItemSorterProvider != null;
    this.finderItemSorterProvider = finderItemSorterProvider;
    assert facilityTypeFiltersProvider != null;
    this.facilityTypeFiltersProvider = facilityTypeFiltersProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert facilitySchedulesApiClientProvider != null;
    this.facilitySchedulesApiClientProvider = facilitySchedulesApiClientProvider;
    assert facetCategoryConfigProvider != null;
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
  }

  /**
   * The entry point for wiring: callers pass all eighteen providers in this order and get the
   * factory back as a plain Factory<FacilityUIManagerImpl>.
   */
  public static Factory<FacilityUIManagerImpl> create(
      Provider<Context> contextProvider, 
      Provider<Time> timeProvider, 
      Provider<FacilityRepository> facilityRepositoryProvider, 
      Provider<SchedulesRepository> schedulesRepositoryProvider, 
      Provider<CharacterRepository> charactersRepositoryProvider, 
      Provider<MealPeriodRepository> mealPeriodRepositoryProvider, 
      Provider<ProductDAO> productDAOProvider, 
      Provider<FacilityLocationDAO> facilityLocationDAOProvider, 
      Provider<FacilityStatusRepository> waitTimesApiClientProvider, 
      Provider<FacilitySearchApiClient> facilitySearchApiClientProvider, 
      Provider<MenuApiClient> menuApiClientProvider, 
      Provider<List<Property>> propertiesProvider, 
      Provider<FacilityTypeContainer> facilityTypeContainerProvider, 
      Provider<FinderItemSorter> finderItemSorterProvider, 
      Provider<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> facilityTypeFiltersProvider, 
      Provider<FacilityConfig> facilityConfigProvider, 
      Provider<FacilitySchedulesApiClient> facilitySchedulesApiClientProvider, 
      Provider<FacetCategoryConfig> facetCategoryConfigProvider) { 
    return new FacilityUIManagerImpl_Factory(contextProvider, timeProvider, facilityRepositoryProvider, schedulesRepositoryProvider, charactersRepositoryProvider, mealPeriodRepositoryProvider, productDAOProvider, facilityLocationDAOProvider, waitTimesApiClientProvider, facilitySearchApiClientProvider, menuApiClientProvider, propertiesProvider, facilityTypeContainerProvider, finderItemSorterProvider, facilityTypeFiltersProvider, facilityConfigProvider, facilitySchedulesApiClientProvider, facetCategoryConfigProvider);
  }
}
