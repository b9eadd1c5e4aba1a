/*
 * Sets the two injected fields of FinderFilterFragment from Dagger providers. create builds the
 * injector, and injectMembers fills a given fragment by calling get on each provider at that
 * moment.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinderFilterFragment_MembersInjector implements MembersInjector<FinderFilterFragment> {
  private final Provider<FacilityUIManager> facilityUIManagerProvider;

  private final Provider<FinderFilterConfiguration> finderFilterConfigurationProvider;

  private FinderFilterFragment_MembersInjector(
      Provider<FacilityUIManager> facilityUIManagerProvider,
      Provider<FinderFilterConfiguration> finderFilterConfigurationProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider shows up
    // later, at get.
    assert facilityUIManagerProvider != null;
    this.facilityUIManagerProvider = facilityUIManagerProvider;
    assert finderFilterConfigurationProvider != null;
    this.finderFilterConfigurationProvider = finderFilterConfigurationProvider;
  }

  @Override
  public void injectMembers(FinderFilterFragment instance) {  
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each injection asks the provider again, so the provider's scoping decides whether fragments
    // share instances.
    instance.facilityUIManager = facilityUIManagerProvider.get();
    instance.finderFilterConfiguration = finderFilterConfigurationProvider.get();
  }

  public static MembersInjector<FinderFilterFragment> create(
      Provider<FacilityUIManager> facilityUIManagerProvider,
      Provider<FinderFilterConfiguration> finderFilterConfigurationProvider) {  
    return new FinderFilterFragment_MembersInjector(facilityUIManagerProvider, finderFilterConfigurationProvider);
  }
}
