/*
 * Dagger factory for FacilityUpdateDAO, which needs four collaborators: a SQLite helper wrapper, a
 * report writer, a crash helper and the facility services configuration. create hands all four
 * providers to the private constructor, which stores them. Each get() then pulls one value from
 * every provider and passes them, in that fixed order, to a fresh FacilityUpdateDAO.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.facility.business.ReportWriter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityUpdateDAO_Factory implements Factory<FacilityUpdateDAO> {
  private final Provider<DisneySqliteOpenHelperWrapper> sqliteOpenHelperProvider;

  private final Provider<ReportWriter> syncReportWriterProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<FacilityServicesConfiguration> facilityServiceConfigurationProvider;

  private FacilityUpdateDAO_Factory(
      Provider<DisneySqliteOpenHelperWrapper> sqliteOpenHelperProvider,
      Provider<ReportWriter> syncReportWriterProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FacilityServicesConfiguration> facilityServiceConfigurationProvider) {
    // These four null checks run only when Java assertions are enabled; otherwise a null provider
    // fails later, in get().
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
    assert syncReportWriterProvider != null;
    this.syncReportWriterProvider = syncReportWriterProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
    assert facilityServiceConfigurationProvider != null;
    this.facilityServiceConfigurationProvider = facilityServiceConfigurationProvider;
  }

  @Override
  public FacilityUpdateDAO get() {
    // The values go in positionally, in the same order as the fields. Every provider is called on
    // each get(), so which instances are shared between DAOs depends on each provider's scope.
    return new FacilityUpdateDAO(
        sqliteOpenHelperProvider.get(),
        syncReportWriterProvider.get(),
        crashHelperProvider.get(),
        facilityServiceConfigurationProvider.get());
  }

  public static Factory<FacilityUpdateDAO> create(
      Provider<DisneySqliteOpenHelperWrapper> sqliteOpenHelperProvider,
      Provider<ReportWriter> syncReportWriterProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FacilityServicesConfiguration> facilityServiceConfigurationProvider) {
    // The only way to obtain this factory, since the constructor is private.
    return new FacilityUpdateDAO_Factory(sqliteOpenHelperProvider, syncReportWriterProvider, crashHelperProvider, facilityServiceConfigurationProvider);
  }
}
