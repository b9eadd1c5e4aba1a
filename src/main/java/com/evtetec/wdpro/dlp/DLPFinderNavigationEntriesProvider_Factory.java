/*
 * Dagger factory for DLPFinderNavigationEntriesProvider. Each get call builds a new provider from
 * a context and a disclaimer helper, both fetched from their providers at that moment. It then
 * passes the new object through the members injector before returning it. Constructor arguments
 * are applied first and member injection second, so whatever the injector sets is in place only
 * after the constructor has finished. The injector and both providers are given once through
 * create and kept for the factory's lifetime.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DLPFinderNavigationEntriesProvider_Factory implements Factory<DLPFinderNavigationEntriesProvider> {
  private final MembersInjector<DLPFinderNavigationEntriesProvider> dLPFinderNavigationEntriesProviderMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider;

  private DLPFinderNavigationEntriesProvider_Factory(MembersInjector<DLPFinderNavigationEntriesProvider> dLPFinderNavigationEntriesProviderMembersInjector,
      Provider<Context> contextProvider,
      Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider) {
    // These null checks only run when the JVM has assertions enabled.
    assert dLPFinderNavigationEntriesProviderMembersInjector != null;
    this.dLPFinderNavigationEntriesProviderMembersInjector = dLPFinderNavigationEntriesProviderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert informationRetentionDisclaimerHelperProvider != null;
    this.informationRetentionDisclaimerHelperProvider = informationRetentionDisclaimerHelperProvider;
  }

  @Override
  public DLPFinderNavigationEntriesProvider get() {
    // MembersInjectors.injectMembers runs the injector on the instance and returns that same
    // instance, so callers get the fully injected object.
    return MembersInjectors.injectMembers(dLPFinderNavigationEntriesProviderMembersInjector, new DLPFinderNavigationEntriesProvider(contextProvider.get(), informationRetentionDisclaimerHelperProvider.get()));
  }

  public static Factory<DLPFinderNavigationEntriesProvider> create(MembersInjector<DLPFinderNavigationEntriesProvider> dLPFinderNavigationEntriesProviderMembersInjector,
      Provider<Context> contextProvider,
      Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider) {
    return new DLPFinderNavigationEntriesProvider_Factory(dLPFinderNavigationEntriesProviderMembersInjector, contextProvider, informationRetentionDisclaimerHelperProvider);
  }
}
