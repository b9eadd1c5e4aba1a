/*
 * Builds FinderActivityPresenter instances for Dagger from ten providers, one for each constructor
 * dependency of the presenter. create() is the only way to obtain the factory, because its
 * constructor is private. Every call to get() asks each provider for a value and passes the ten
 * values to the presenter constructor in its declared parameter order. The factory itself holds no
 * other state and does no caching, so any reuse of instances depends on the providers and on how
 * the factory is used.
 */
package com.evtetec.wdpro.park.finder;

import android.content.Context;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.support.fragments.CarouselFragment;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class FinderActivityPresenter_Factory implements Factory<FinderActivityPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<FinderActivityAnalytics> finderActivityAnalyticsProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<FinderNavigationEntriesProvider> finderNavigationEntriesProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  private final Provider<FacilityUIManager> facilityManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<List<Property>> propertiesProvider;

  private final Provider<ArrayList<CarouselFragment.CarouselItem>> carouselItemsProvider;

  /**
   * Each provider is checked with an assert before it is stored. Those checks run only when
   * assertions are enabled, so in a normal run a null provider is stored silently and only fails
   * with a NullPointerException when get() dereferences it. The parameter order here has to match
   * the order in create() and the field each value is assigned to, because the arguments all look
   * alike by position.
   */
  private FinderActivityPresenter_Factory(Provider<Context> contextProvider,
      Provider<FinderActivityAnalytics> finderActivityAnalyticsProvider, Provider<CrashHelper> crashHelperProvider, Provider<FinderNavigationEntriesProvider> finderNavigationEntriesProvider, Provider<ReachabilityMonitor> reachabilityMonitorProvider, Provider<FacilityUIManager> facilityManagerProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<FacilityConfig> facilityConfigProvider, Provider<List<Property>> propertiesProvider, Provider<ArrayList<CarouselFragment.CarouselItem>> carouselItemsProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert finderActivityAnalyticsProvider != null;
    this.finderActivityAnalyticsProvider = finderActivityAnalyticsProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
    assert finderNavigationEntriesProvider != null;
    this.finderNavigationEntriesProvider = finderNavigationEntriesProvider;
    assert reachabilityMonitorProvider != null;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert carouselItemsProvider != null;
    this.carouselItemsProvider = carouselItemsProvider;
  }

  @Override
  public FinderActivityPresenter get() {  
    // The arguments follow the presenter constructor's order exactly: context, analytics, crash
    // helper, navigation entries, reachability, facility manager, authentication, facility config,
    // properties, carousel items. If that constructor gains, loses or reorders a parameter, this
    // call and the providers must change to match. The two collection providers are called like
    // the rest, so the list and array list come from whatever those providers return at that
    // moment.
    return new FinderActivityPresenter(contextProvider.get(), finderActivityAnalyticsProvider.get(), crashHelperProvider.get(), finderNavigationEntriesProvider.get(), reachabilityMonitorProvider.get(), facilityManagerProvider.get(), authenticationManagerProvider.get(), facilityConfigProvider.get(), propertiesProvider.get(), carouselItemsProvider.get());
  }

  /**
   * This is a static entry point that wraps the ten providers in a new factory. It passes them
   * through unchanged in the same order the constructor expects.
   */
  public static Factory<FinderActivityPresenter> create(Provider<Context> contextProvider,
      Provider<FinderActivityAnalytics> finderActivityAnalyticsProvider, Provider<CrashHelper> crashHelperProvider, Provider<FinderNavigationEntriesProvider> finderNavigationEntriesProvider, Provider<ReachabilityMonitor> reachabilityMonitorProvider, Provider<FacilityUIManager> facilityManagerProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<FacilityConfig> facilityConfigProvider, Provider<List<Property>> propertiesProvider, Provider<ArrayList<CarouselFragment.CarouselItem>> carouselItemsProvider) {
    return new FinderActivityPresenter_Factory(contextProvider, finderActivityAnalyticsProvider, crashHelperProvider, finderNavigationEntriesProvider, reachabilityMonitorProvider, facilityManagerProvider, authenticationManagerProvider, facilityConfigProvider, propertiesProvider, carouselItemsProvider);
  }
}
