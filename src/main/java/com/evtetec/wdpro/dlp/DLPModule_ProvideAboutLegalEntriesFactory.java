/*
 * Dagger factory that supplies the list of legal entries by calling DLPModule's static
 * provideAboutLegalEntries with a context and the markets helper. Both arguments are fetched from
 * their providers on each get call, so a new list is requested every time.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.park.model.LegalEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DLPModule_ProvideAboutLegalEntriesFactory implements Factory<List<LegalEntry>> {
  private final DLPModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MarketsHelper> marketsHelperProvider;

  private DLPModule_ProvideAboutLegalEntriesFactory(DLPModule module,
      Provider<Context> contextProvider,
      Provider<MarketsHelper> marketsHelperProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert marketsHelperProvider != null;
    this.marketsHelperProvider = marketsHelperProvider;
  }

  @Override
  public List<LegalEntry> get() {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of handing null to callers.
    return Preconditions.checkNotNull(
        DLPModule.provideAboutLegalEntries(contextProvider.get(), marketsHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<LegalEntry>> create(DLPModule module,
      Provider<Context> contextProvider,
      Provider<MarketsHelper> marketsHelperProvider) {
    return new DLPModule_ProvideAboutLegalEntriesFactory(module, contextProvider, marketsHelperProvider);
  }
}
