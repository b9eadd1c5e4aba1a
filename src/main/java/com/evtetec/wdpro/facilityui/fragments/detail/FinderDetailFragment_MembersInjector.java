/*
 * Fills the four injected fields of a FinderDetailFragment from their providers. create stores one
 * provider per field, and each injectMembers call asks every provider again, writing the fields in
 * a fixed order. The fragment calls this in onCreate before it reads its arguments, so the fields
 * are set by then.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinderDetailFragment_MembersInjector implements MembersInjector<FinderDetailFragment> {
  private final Provider<FacilityUIManager> facilityManagerProvider;

  private final Provider<FacilityDetailScreenConfigsWrapper>
      facilityDetailScreenConfigsWrapperProvider;

  private final Provider<Time> timeProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  /**
   * Null providers are caught here only with assertions enabled; otherwise they fail on the first
   * injectMembers call.
   */
  private FinderDetailFragment_MembersInjector(
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider,
      Provider<Time> timeProvider,
      Provider<FacilityConfig> facilityConfigProvider) {  
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert facilityDetailScreenConfigsWrapperProvider != null;
    this.facilityDetailScreenConfigsWrapperProvider =
        facilityDetailScreenConfigsWrapperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  @Override
  public void injectMembers(FinderDetailFragment instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws stops injection part way, leaving the later fields, such as
    // facilityConfig, unset.
    instance.facilityManager = facilityManagerProvider.get();
    instance.facilityDetailScreenConfigsWrapper = facilityDetailScreenConfigsWrapperProvider.get();
    instance.time = timeProvider.get();
    instance.facilityConfig = facilityConfigProvider.get();
  }

  /**
   * The parameter types all differ, so arguments passed in the wrong order do not compile.
   */
  public static MembersInjector<FinderDetailFragment> create(
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider,
      Provider<Time> timeProvider,
      Provider<FacilityConfig> facilityConfigProvider) {  
      return new FinderDetailFragment_MembersInjector(
          facilityManagerProvider,
          facilityDetailScreenConfigsWrapperProvider,
          timeProvider,
          facilityConfigProvider);
  }
}
