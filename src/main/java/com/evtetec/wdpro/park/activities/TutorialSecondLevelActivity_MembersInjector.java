/*
 * Fills TutorialSecondLevelActivity's three injected fields: the app configuration and the two
 * tutorial page lists. Both lists have the type ArrayList<TutorialPage>, so only the argument
 * order in create tells the install provider from the upgrade provider; swapping them would show
 * the upgrade pages after a first install.
 */
package com.evtetec.wdpro.park.activities;

import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;

import java.util.ArrayList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialSecondLevelActivity_MembersInjector implements MembersInjector<TutorialSecondLevelActivity> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<ArrayList<TutorialPage>> installTutorialPagesProvider;

  private final Provider<ArrayList<TutorialPage>> upgradeTutorialPagesProvider;

  private TutorialSecondLevelActivity_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ArrayList<TutorialPage>> installTutorialPagesProvider,
      Provider<ArrayList<TutorialPage>> upgradeTutorialPagesProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert appConfigurationProvider != null;
    this.appConfigurationProvider = appConfigurationProvider;
    assert installTutorialPagesProvider != null;
    this.installTutorialPagesProvider = installTutorialPagesProvider;
    assert upgradeTutorialPagesProvider != null;
    this.upgradeTutorialPagesProvider = upgradeTutorialPagesProvider;
  }

  public static MembersInjector<TutorialSecondLevelActivity> create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ArrayList<TutorialPage>> installTutorialPagesProvider,
      Provider<ArrayList<TutorialPage>> upgradeTutorialPagesProvider) {
    return new TutorialSecondLevelActivity_MembersInjector(appConfigurationProvider, installTutorialPagesProvider, upgradeTutorialPagesProvider);
  }

  @Override
  public void injectMembers(TutorialSecondLevelActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks every provider again; the activity reads these fields only
    // after inject in onCreate.
    instance.appConfiguration = appConfigurationProvider.get();
    instance.installTutorialPages = installTutorialPagesProvider.get();
    instance.upgradeTutorialPages = upgradeTutorialPagesProvider.get();
  }
}
