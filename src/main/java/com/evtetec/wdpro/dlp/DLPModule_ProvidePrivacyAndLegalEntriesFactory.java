/*
 * Produces the privacy and legal entry list by handing a Context and a MarketsHelper, each taken
 * from its own provider, to DLPModule.providePrivacyAndLegalEntries.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.park.model.LegalEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DLPModule_ProvidePrivacyAndLegalEntriesFactory implements Factory<List<LegalEntry>> {
  private final DLPModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MarketsHelper> marketsHelperProvider;

  /**
   * Without assertions enabled, a null provider is accepted here and only fails inside get().
   */
  private DLPModule_ProvidePrivacyAndLegalEntriesFactory(DLPModule module,
      Provider<Context> contextProvider, Provider<MarketsHelper> marketsHelperProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert marketsHelperProvider != null;
    this.marketsHelperProvider = marketsHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Context is fetched before the MarketsHelper. An
   * empty list passes the null check; only null throws.
   */
  @Override
  public List<LegalEntry> get() {
    return Preconditions.checkNotNull(
        DLPModule.providePrivacyAndLegalEntries(contextProvider.get(), marketsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<LegalEntry>> create(DLPModule module,
      Provider<Context> contextProvider, Provider<MarketsHelper> marketsHelperProvider) {
    return new DLPModule_ProvidePrivacyAndLegalEntriesFactory(module, contextProvider, marketsHelperProvider);
  }
}
