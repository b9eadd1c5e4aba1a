/*
 * Dagger factory for FacilityDeltaDecoder: create stores three providers, and every get call draws
 * one value from each and builds a new decoder.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDeltaDecoder_Factory implements Factory<FacilityDeltaDecoder> {
  private final Provider<FacilityUpdateDAO> daoProvider;

  private final Provider<ReportWriter> syncReportWriterProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  @Override public FacilityDeltaDecoder get() {
    // The decoder accepts a null report writer but rejects a null DAO or crash helper with a
    // NullPointerException from its constructor.
    return new FacilityDeltaDecoder(daoProvider.get(), syncReportWriterProvider.get(), crashHelperProvider.get());
  }

  private FacilityDeltaDecoder_Factory(Provider<FacilityUpdateDAO> daoProvider, Provider<ReportWriter> syncReportWriterProvider, Provider<CrashHelper> crashHelperProvider) {  
    // Checked only when assertions are enabled.
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert syncReportWriterProvider != null;
    this.syncReportWriterProvider = syncReportWriterProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
  }

  /**
   * The private constructor makes this the only entry point.
   */
  public static Factory<FacilityDeltaDecoder> create(Provider<FacilityUpdateDAO> daoProvider, Provider<ReportWriter> syncReportWriterProvider, Provider<CrashHelper> crashHelperProvider) {
    return new FacilityDeltaDecoder_Factory(daoProvider, syncReportWriterProvider, crashHelperProvider);
  }
}
