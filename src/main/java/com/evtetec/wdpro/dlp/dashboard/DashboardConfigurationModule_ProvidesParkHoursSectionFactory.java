/*
 * Builds the park-hours dashboard section configuration. The title is the
 * park_hours_and_information string from the park module's resources, the analytics id is fixed,
 * and the action buttons are supplied by the injected ParkHoursCTAProvider. Each get() builds a
 * new section from fresh provider values.
 */
package com.evtetec.wdpro.dlp.dashboard;

import android.content.Context;

import com.evtetec.wdpro.dlp.dashboard.ctas.ParkHoursCTAProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSection;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardConfigurationModule_ProvidesParkHoursSectionFactory implements Factory<DashboardSectionConfiguration> {
  private final DashboardConfigurationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ParkHoursCTAProvider> parkHoursCTAProvider;

  private DashboardConfigurationModule_ProvidesParkHoursSectionFactory(DashboardConfigurationModule module, Provider<Context> contextProvider, Provider<ParkHoursCTAProvider> parkHoursCTAProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert parkHoursCTAProvider != null;
    this.parkHoursCTAProvider = parkHoursCTAProvider;
  }

  @Override
  public DashboardSectionConfiguration get() {  
    Context context = contextProvider.get();
    ParkHoursCTAProvider ctaProvider = parkHoursCTAProvider.get();
    // The title is resolved once, when the section is built, so a locale change afterwards does
    // not update it.
    DashboardSection.Builder builder = new DashboardSection.Builder()
        .withTitle(context.getString(R.string.park_hours_and_information));
    // This literal is the section's analytics id; changing it changes the id the section is
    // tracked under.
    builder.analyticsId = "parkinfo";
    // The section takes its CTAs from this provider instead of a fixed list, so what it shows
    // depends on that provider.
    builder.callToActionsProvider = ctaProvider;
    return Preconditions.checkNotNull(
        builder.build(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardSectionConfiguration> create(DashboardConfigurationModule module, Provider<Context> contextProvider, Provider<ParkHoursCTAProvider> parkHoursCTAProvider) {  
    return new DashboardConfigurationModule_ProvidesParkHoursSectionFactory(module, contextProvider, parkHoursCTAProvider);
  }

}
