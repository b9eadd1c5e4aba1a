/*
 * Dagger members injector for AboutFragment. create wraps a provider of the legal entry list, and
 * injectMembers assigns that provider's result to the fragment's aboutLegalEntries field.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.park.model.LegalEntry;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<List<LegalEntry>> aboutLegalEntriesProvider;

  private AboutFragment_MembersInjector(Provider<List<LegalEntry>> aboutLegalEntriesProvider) {
    assert aboutLegalEntriesProvider != null;
    this.aboutLegalEntriesProvider = aboutLegalEntriesProvider;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which lets this same-package class set it directly.
    instance.aboutLegalEntries = aboutLegalEntriesProvider.get();
  }

  public static MembersInjector<AboutFragment> create(
      Provider<List<LegalEntry>> aboutLegalEntriesProvider) {
    return new AboutFragment_MembersInjector(aboutLegalEntriesProvider);
  }
}
