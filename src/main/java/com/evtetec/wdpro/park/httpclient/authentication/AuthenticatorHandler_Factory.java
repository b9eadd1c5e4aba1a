/*
 * Builds AuthenticatorHandler instances from two providers. It asks the providers again on every
 * get() call and returns a new handler each time.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import com.evtetec.wdpro.park.AppConfiguration;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorHandler_Factory implements Factory<AuthenticatorHandler> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private AuthenticatorHandler_Factory(Provider<StickyEventBus> busProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // These asserts check for null only when assertions are enabled at runtime. Otherwise a null
    // provider fails later, in get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appConfigurationProvider != null;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AuthenticatorHandler get() {
    return new AuthenticatorHandler(busProvider.get(), appConfigurationProvider.get());  }

  public static Factory<AuthenticatorHandler> create(Provider<StickyEventBus> busProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Instances are made only through this method, since the constructor is private.
    return new AuthenticatorHandler_Factory(busProvider, appConfigurationProvider);
  }
}
