package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.DashboardConfig;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AboutAndPrivacyDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AnchorPointDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoginDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.ProfileInfoDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.RefreshDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.TitleDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.tracking.FacilityCardGroupingTracker;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManager;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.park.distinctly.DefaultDistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.distinctly.DistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.distinctly.DistinctlyPreferences;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics;
import com.evtetec.wdpro.park.model.LegalEntry;
import java.util.List;

import javax.inject.Provider;

/**
 * Each binding is held as a javax.inject.Provider, so every field is a source that is asked with
 * get(), not a built object.
 */
public final class DaggerDLPComponent implements DLPComponent {
  private Provider<DashboardManager> providesDashboardManagerProvider;
  private Provider<FacilityCardGroupingTracker> facilityCardGroupingTrackerProvider;
  private Provider<DashboardSectionConfiguration> providesSpotlightSectionProvider;
  private Provider<DashboardConfig> providesDashboardConfigProvider;
  private Provider<TitleDelegateAdapter> titleDelegateAdapterProvider;
  /**
   * Many fields share the type Provider<DelegateAdapter> and differ only by name, so assigning one
   * to another's slot still compiles but puts the wrong adapter in a dashboard section.
   */
  private Provider<DelegateAdapter> provideTitleSectionAdapterProvider;
  private Provider<DelegateAdapter> provideCTASectionAdapterProvider;
  private Provider<DelegateAdapter> provideSubtitleAdapterProvider;
  private Provider<AboutAndPrivacyDelegateAdapter> aboutAndPrivacyDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideAboutAndPrivacyAdapterProvider;
  private Provider<ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry> provideProfileInfoNavigationEntryProvider;
  private Provider<ProfileInfoDelegateAdapter> profileInfoDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideProfileInfoAdapterProvider;
  private Provider<DelegateAdapter> provideLoaderAdapterProvider;
  private Provider<FinderActivityAnalytics> finderActivityAnalyticsProvider;
  private Provider<LoginDelegateAdapter> loginDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideLoginAdapterProvider;
  private Provider<DelegateAdapter> provideSpotlightAdapterProvider;
  private Provider<DelegateAdapter> provideWelcomeToAdapterProvider;
  private Provider<AnchorPointDelegateAdapter> anchorPointDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideAnchorPointDelegateAdapterProvider;
  private Provider<RefreshDelegateAdapter> refreshDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideRefreshSectionAdapterProvider;
  private Provider<DistinctlyPreferences> distinctlyPreferencesProvider;
  /**
   * The concrete rules type and the DistinctlyDashboardAnimationRules interface have separate
   * providers, and a request for the interface goes only through the latter.
   */
  private Provider<DefaultDistinctlyDashboardAnimationRules> defaultDistinctlyDashboardAnimationRulesProvider;
  private Provider<DistinctlyDashboardAnimationRules> provideDistinctlyAnimationRulesProvider;
  /**
   * Both lists share one type, so only the field name keeps about entries apart from
   * privacy-and-legal entries.
   */
  private Provider<List<LegalEntry>> provideAboutLegalEntriesProvider;
  private Provider<List<LegalEntry>> providePrivacyAndLegalEntriesProvider;

  // Accessor constructor used by the Builder; delegates to the Builder constructor.
  DaggerDLPComponent(Builder builder, byte marker) {
    // This overload adds no setup, so every field gets its value only in the Builder constructor.
    this(builder);
  }
}
