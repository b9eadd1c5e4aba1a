/*
 * Dagger MembersInjector for PrivacyAndLegalViewFragment. The static create factory wraps the
 * provider that is passed in. Each injectMembers call then fills the fragment's
 * privacyAndLegalEntries field with a list from that provider.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.park.model.LegalEntry;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PrivacyAndLegalViewFragment_MembersInjector implements MembersInjector<PrivacyAndLegalViewFragment> {
  private final Provider<List<LegalEntry>> privacyAndLegalEntriesProvider;

  private PrivacyAndLegalViewFragment_MembersInjector(
      Provider<List<LegalEntry>> privacyAndLegalEntriesProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert privacyAndLegalEntriesProvider != null;
    this.privacyAndLegalEntriesProvider = privacyAndLegalEntriesProvider;
  }

  @Override
  public void injectMembers(PrivacyAndLegalViewFragment instance) {  
    // A null target fails with an explicit NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The provider is queried on each injection, so each fragment gets whatever list it returns at
    // that moment.
    instance.privacyAndLegalEntries = privacyAndLegalEntriesProvider.get();
  }

  public static MembersInjector<PrivacyAndLegalViewFragment> create(
      Provider<List<LegalEntry>> privacyAndLegalEntriesProvider) {  
    return new PrivacyAndLegalViewFragment_MembersInjector(privacyAndLegalEntriesProvider);
  }
}
