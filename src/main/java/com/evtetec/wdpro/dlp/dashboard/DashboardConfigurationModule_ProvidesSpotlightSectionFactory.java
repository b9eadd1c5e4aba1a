/*
 * Builds the spotlight dashboard section configuration. It uses a title from the park module's
 * resources and a SpecialEngagementCommand bound to the injected DashboardManager. It adds a
 * card-grouping tracker to the section's analytics list and asks for the section to be hidden when
 * empty. Each get() pulls the context, the manager and the tracker again, and builds a new
 * section.
 */
package com.evtetec.wdpro.dlp.dashboard;

import android.content.Context;

import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.BaseDashboardConfigurations;
import com.evtetec.wdpro.park.dashboard.adapters.tracking.FacilityCardGroupingTracker;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManager;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSection;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardConfigurationModule_ProvidesSpotlightSectionFactory implements Factory<DashboardSectionConfiguration> {
  private final DashboardConfigurationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DashboardManager> dashboardManagerProvider;

  private final Provider<FacilityCardGroupingTracker> trackerProvider;

  private DashboardConfigurationModule_ProvidesSpotlightSectionFactory(DashboardConfigurationModule module, Provider<Context> contextProvider, Provider<DashboardManager> dashboardManagerProvider, Provider<FacilityCardGroupingTracker> trackerProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dashboardManagerProvider != null;
    this.dashboardManagerProvider = dashboardManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DashboardSectionConfiguration get() {  
    Context context = contextProvider.get();
    DashboardManager dashboardManager = dashboardManagerProvider.get();
    FacilityCardGroupingTracker tracker = trackerProvider.get();
    DashboardSection.Builder builder = new DashboardSection.Builder()
        .withTitle(context.getString(R.string.dashboard_spotlight_section_title));
    // The command keeps the DashboardManager obtained in this call, so the section works through
    // whatever manager the provider returned at build time.
    builder.command = new BaseDashboardConfigurations.SpecialEngagementCommand(dashboardManager);
    // The tracker is added to the builder's list instead of replacing it, so any groupings the
    // builder already held are kept.
    builder.analyticsStateCardGroupings.add(tracker);
    // The section is hidden when it has nothing to show, instead of appearing with an empty body.
    builder.shouldHideEmptySection = true;
    // build() is expected to return non-null; a null result would throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        builder.build(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardSectionConfiguration> create(DashboardConfigurationModule module, Provider<Context> contextProvider, Provider<DashboardManager> dashboardManagerProvider, Provider<FacilityCardGroupingTracker> trackerProvider) {  
    return new DashboardConfigurationModule_ProvidesSpotlightSectionFactory(module, contextProvider, dashboardManagerProvider, trackerProvider);
  }

}
