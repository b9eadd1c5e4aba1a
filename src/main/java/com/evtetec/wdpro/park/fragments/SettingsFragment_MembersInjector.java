/*
 * Members injector for SettingsFragment in Dagger's style: it holds one Provider per dependency
 * and, when injectMembers gets a fragment, pulls a value from each provider and assigns it to the
 * matching field. Instances come only from the static create factory, because the constructor is
 * private. All six fields (settings, authentication manager, database helper, app configuration,
 * sync operations group, map configuration) are set in a single call. Injection must therefore run
 * before any code that reads these fields, such as the preference listeners that use
 * fragment.settings.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are kept instead of values, so each injection asks for a value at injection time;
   * whether that is a new or a shared instance depends on the provider.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DisneySqliteOpenHelper> disneySqliteProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<SyncOperationsGroup> syncOperationsGroupProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  private SettingsFragment_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DisneySqliteOpenHelper> disneySqliteProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<SyncOperationsGroup> syncOperationsGroupProvider,
      Provider<MapConfiguration> mapConfigurationProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and throws NullPointerException at its first get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert disneySqliteProvider != null;
    this.disneySqliteProvider = disneySqliteProvider;
    assert appConfigurationProvider != null;
    this.appConfigurationProvider = appConfigurationProvider;
    assert syncOperationsGroupProvider != null;
    this.syncOperationsGroupProvider = syncOperationsGroupProvider;
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
  }

  /**
   * Only way to build the injector. It passes the arguments to the private constructor in the same
   * order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<Settings> settingsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DisneySqliteOpenHelper> disneySqliteProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<SyncOperationsGroup> syncOperationsGroupProvider,
      Provider<MapConfiguration> mapConfigurationProvider) {  
    return new SettingsFragment_MembersInjector(
        settingsProvider, authenticationManagerProvider, disneySqliteProvider, appConfigurationProvider, syncOperationsGroupProvider, mapConfigurationProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null target gets an explicit NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in order, one provider at a time. If a provider throws, the fields after
    // it keep their previous values.
    instance.settings = settingsProvider.get();
    instance.authenticationManager = authenticationManagerProvider.get();
    instance.disneySqlite = disneySqliteProvider.get();
    instance.appConfiguration = appConfigurationProvider.get();
    instance.syncOperationsGroup = syncOperationsGroupProvider.get();
    instance.mapConfiguration = mapConfigurationProvider.get();
  }
}
