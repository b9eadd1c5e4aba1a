/*
 * Builds the anonymous dashboard configuration from the injected context and two section
 * configurations. get() creates sliding-up navigation entries for the About and Privacy & Legal
 * screens. It then puts five sections into a Dashboard in a fixed order: welcome, park hours,
 * anchor point, spotlight, and about/privacy. It sets that dashboard as the config's
 * anonymousDashboard. Each get() builds a new config and new items, and pulls the providers again.
 */
package com.evtetec.wdpro.dlp.dashboard;

import android.content.Context;

import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity;
import com.evtetec.wdpro.park.dashboard.BaseDashboardConfigurations;
import com.evtetec.wdpro.park.dashboard.Dashboard;
import com.evtetec.wdpro.park.dashboard.DashboardConfig;
import com.evtetec.wdpro.park.dashboard.models.AboutAndPrivacyItem;
import com.evtetec.wdpro.park.dashboard.models.AnchorPointItem;
import com.evtetec.wdpro.park.dashboard.models.WelcomeToItem;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardConfigurationModule_ProvidesDashboardConfigFactory implements Factory<DashboardConfig> {
  private final DashboardConfigurationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DashboardSectionConfiguration> parkHoursSectionProvider;

  private final Provider<DashboardSectionConfiguration> spotlightSectionProvider;

  private DashboardConfigurationModule_ProvidesDashboardConfigFactory(DashboardConfigurationModule module, Provider<Context> contextProvider, Provider<DashboardSectionConfiguration> parkHoursSectionProvider, Provider<DashboardSectionConfiguration> spotlightSectionProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert parkHoursSectionProvider != null;
    this.parkHoursSectionProvider = parkHoursSectionProvider;
    assert spotlightSectionProvider != null;
    this.spotlightSectionProvider = spotlightSectionProvider;
  }

  @Override
  public DashboardConfig get() {  
    // The provider values are read once at the start, and the same instances are used for the rest
    // of this build.
    Context context = contextProvider.get();
    DashboardSectionConfiguration parkHoursSection = parkHoursSectionProvider.get();
    DashboardSectionConfiguration spotlightSection = spotlightSectionProvider.get();
    AboutAndPrivacyItem.Builder aboutAndPrivacyBuilder = new AboutAndPrivacyItem.Builder();
    // Each intent is wrapped so that opening About or Privacy & Legal from the dashboard uses the
    // sliding-up entry built by BaseDashboardConfigurations.
    aboutAndPrivacyBuilder.aboutNavigationEntry = BaseDashboardConfigurations.createSlidingUpNavigationEntry(AboutActivity.createIntent(context));
    aboutAndPrivacyBuilder.privacyLegalNavigationEntry = BaseDashboardConfigurations.createSlidingUpNavigationEntry(PrivacyAndLegalSecondLevelActivity.createIntent(context));
    AboutAndPrivacyItem aboutAndPrivacyItem = new AboutAndPrivacyItem(aboutAndPrivacyBuilder, (byte) 0);
    // The order of the withSection calls gives the order of the sections, so moving a call moves
    // that section on the dashboard.
    Dashboard.Builder dashboardBuilder = new Dashboard.Builder().withSection(new WelcomeToItem()).withSection(parkHoursSection)
        .withSection(new AnchorPointItem()).withSection(spotlightSection).withSection(aboutAndPrivacyItem);
    Dashboard dashboard = new Dashboard(dashboardBuilder, (byte) 0);
    DashboardConfig.Builder configBuilder = new DashboardConfig.Builder();
    // Only the anonymous dashboard is set; every other DashboardConfig.Builder field keeps its
    // default value.
    configBuilder.anonymousDashboard = dashboard;
    // The value is a freshly constructed object, so the null check always passes here; it would
    // throw NullPointerException with this message only if that changed.
    return Preconditions.checkNotNull(
        new DashboardConfig(configBuilder, (byte) 0), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardConfig> create(DashboardConfigurationModule module, Provider<Context> contextProvider, Provider<DashboardSectionConfiguration> parkHoursSectionProvider, Provider<DashboardSectionConfiguration> spotlightSectionProvider) {  
    return new DashboardConfigurationModule_ProvidesDashboardConfigFactory(module, contextProvider, parkHoursSectionProvider, spotlightSectionProvider);
  }

}
