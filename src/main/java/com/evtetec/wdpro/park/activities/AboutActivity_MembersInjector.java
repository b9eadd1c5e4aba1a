/*
 * Fills AboutActivity's two injected fields, the app configuration and the legal navigation, from
 * their providers; the fields are package-visible, so this class sets them directly.
 */
package com.evtetec.wdpro.park.activities;

import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.helpers.LegalNavigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<LegalNavigation> legalNavigationProvider;

  private AboutActivity_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<LegalNavigation> legalNavigationProvider) {
    // These checks run only with Java assertions enabled.
    assert appConfigurationProvider != null;
    this.appConfigurationProvider = appConfigurationProvider;
    assert legalNavigationProvider != null;
    this.legalNavigationProvider = legalNavigationProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<LegalNavigation> legalNavigationProvider) {
    return new AboutActivity_MembersInjector(appConfigurationProvider, legalNavigationProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null instance fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, and their results replace both fields.
    instance.appConfiguration = appConfigurationProvider.get();
    instance.legalNavigation = legalNavigationProvider.get();
  }
}
