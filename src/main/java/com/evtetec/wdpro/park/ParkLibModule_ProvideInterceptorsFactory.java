/*
 * Produces the HTTP interceptor factory for Dagger injection. Each get call pulls a Settings
 * instance and a locale object from their providers and passes both to the instance method
 * ParkLibModule.provideInterceptors. The class keeps no cache, so every call runs the providers
 * and the module method again.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideInterceptorsFactory implements Factory<HttpApiClient.InterceptorFactory> {
  private final ParkLibModule module;
  private final Provider<Settings> settingsProvider;
  private final Provider<DisneyLocale> localeProvider;

  @Override
  public HttpApiClient.InterceptorFactory get() {
    // Java evaluates arguments left to right, so settingsProvider is asked before localeProvider.
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideInterceptors(settingsProvider.get(), localeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideInterceptorsFactory(ParkLibModule module, Provider<Settings> settingsProvider, Provider<DisneyLocale> localeProvider) {
    // The asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored, and the first get call then fails with a NullPointerException.
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  /**
   * This is the only way to get an instance, because the constructor is private.
   */
  public static Factory<HttpApiClient.InterceptorFactory> create(ParkLibModule module, Provider<Settings> settingsProvider, Provider<DisneyLocale> localeProvider) {
    return new ParkLibModule_ProvideInterceptorsFactory(module, settingsProvider, localeProvider);
  }
}
