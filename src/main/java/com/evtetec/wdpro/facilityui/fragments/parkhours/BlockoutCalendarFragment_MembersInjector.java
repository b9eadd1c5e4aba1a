/*
 * Fills BlockoutCalendarFragment's three injected fields from Dagger providers. The static create
 * method captures the providers, and injectMembers assigns one value from each of them to the
 * matching field. The fragment requests injection in its onCreate, so these fields are set before
 * its views are built.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BlockoutCalendarFragment_MembersInjector implements MembersInjector<BlockoutCalendarFragment> {
  private final Provider<Time> timeProvider;

  private final Provider<AnnualPassBlockoutManager> annualPassBlockoutManagerProvider;

  private final Provider<List<ParkHoursHeader.Filter>> blockoutItemsProvider;

  private BlockoutCalendarFragment_MembersInjector(Provider<Time> timeProvider,
      Provider<AnnualPassBlockoutManager> annualPassBlockoutManagerProvider,
      Provider<List<ParkHoursHeader.Filter>> blockoutItemsProvider) {  
    // These checks run only when JVM assertions are on; otherwise a null provider fails later, at
    // the first call to get.
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert annualPassBlockoutManagerProvider != null;
    this.annualPassBlockoutManagerProvider = annualPassBlockoutManagerProvider;
    assert blockoutItemsProvider != null;
    this.blockoutItemsProvider = blockoutItemsProvider;
  }

  public static MembersInjector<BlockoutCalendarFragment> create(
      Provider<Time> timeProvider,
      Provider<AnnualPassBlockoutManager> annualPassBlockoutManagerProvider,
      Provider<List<ParkHoursHeader.Filter>> blockoutItemsProvider) {  
      return new BlockoutCalendarFragment_MembersInjector(timeProvider, annualPassBlockoutManagerProvider, blockoutItemsProvider);
  }

  @Override
  public void injectMembers(BlockoutCalendarFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so whether fragments share a value depends on each
    // provider's binding.
    instance.time = timeProvider.get();
    instance.annualPassBlockoutManager = annualPassBlockoutManagerProvider.get();
    instance.blockoutItems = blockoutItemsProvider.get();
  }
}
