/*
 * Fills PrivacyAndLegalSecondLevelActivity's one injected field: create keeps the LegalNavigation
 * provider, and each injectMembers call asks that provider for a value and assigns it to the
 * activity.
 */
package com.evtetec.wdpro.park.activities;

import com.evtetec.wdpro.park.helpers.LegalNavigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyAndLegalSecondLevelActivity_MembersInjector implements MembersInjector<PrivacyAndLegalSecondLevelActivity> {
  private final Provider<LegalNavigation> legalNavigationProvider;

  private PrivacyAndLegalSecondLevelActivity_MembersInjector(
      Provider<LegalNavigation> legalNavigationProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert legalNavigationProvider != null;
    this.legalNavigationProvider = legalNavigationProvider;
  }

  public static MembersInjector<PrivacyAndLegalSecondLevelActivity> create(
      Provider<LegalNavigation> legalNavigationProvider) {
    return new PrivacyAndLegalSecondLevelActivity_MembersInjector(legalNavigationProvider);
  }

  @Override
  public void injectMembers(PrivacyAndLegalSecondLevelActivity instance) {
    // A null activity is rejected before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.legalNavigation = legalNavigationProvider.get();
  }
}
