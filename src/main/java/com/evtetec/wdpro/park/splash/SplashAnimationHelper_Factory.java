/*
 * Builds SplashAnimationHelper for Dagger by asking each of its four providers for a value and
 * passing the values to the helper's constructor. Instances come only from create, which stores
 * the providers without calling them. Each get call asks the providers again and builds a new
 * helper, so the date and feature checks run again each time.
 */
package com.evtetec.wdpro.park.splash;

import android.content.Context;

import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.sync.Vendomatic;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SplashAnimationHelper_Factory
    implements Factory<SplashAnimationHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<Vendomatic> vendomaticProvider;
  private final Provider<List<SplashAnimationConfig>> splashAnimationConfigsProvider;
  private final Provider<AppConfiguration> appConfigProvider;

  @Override
  public SplashAnimationHelper get() {
    // The argument order matches the helper's constructor: context, vendomatic, config list, app
    // configuration.
    return new SplashAnimationHelper(
          contextProvider.get(), vendomaticProvider.get(), splashAnimationConfigsProvider.get(), appConfigProvider.get());
  }

  public static Factory<SplashAnimationHelper> create(
      Provider<Context> contextProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<List<SplashAnimationConfig>> splashAnimationConfigsProvider,
      Provider<AppConfiguration> appConfigProvider) {
    return new SplashAnimationHelper_Factory(contextProvider, vendomaticProvider, splashAnimationConfigsProvider, appConfigProvider);
  }

  private SplashAnimationHelper_Factory(
      Provider<Context> contextProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<List<SplashAnimationConfig>> splashAnimationConfigsProvider,
      Provider<AppConfiguration> appConfigProvider) {
    // These checks run only when the runtime has assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert vendomaticProvider != null;
    this.vendomaticProvider = vendomaticProvider;
    assert splashAnimationConfigsProvider != null;
    this.splashAnimationConfigsProvider = splashAnimationConfigsProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }
}
