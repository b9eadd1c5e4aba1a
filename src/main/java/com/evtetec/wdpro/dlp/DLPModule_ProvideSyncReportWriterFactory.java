/*
 * Provides the ReportWriter that DLPModule.provideSyncReportWriter builds from a Context, taken
 * from the context provider on every request.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.facility.business.ReportWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideSyncReportWriterFactory implements Factory<ReportWriter> {
  private final DLPModule module;

  private final Provider<Context> contextProvider;

  private DLPModule_ProvideSyncReportWriterFactory(DLPModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is looked up first and handed straight to the module method. A null writer is
   * turned into a NullPointerException carrying the message below.
   */
  @Override
  public ReportWriter get() {
    return Preconditions.checkNotNull(
        DLPModule.provideSyncReportWriter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportWriter> create(DLPModule module, Provider<Context> contextProvider) {
    return new DLPModule_ProvideSyncReportWriterFactory(module, contextProvider);
  }
}
