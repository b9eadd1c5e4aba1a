/*
 * Builds DisneyAccountManager instances for Dagger from four providers: context, auth config,
 * listener and analytics helper. Each get() constructs a new manager. That manager looks up the
 * system AccountManager for the supplied context, so every instance works on the same stored
 * account data.
 */
package com.evtetec.wdpro.httpclient.authentication;

import android.content.Context;

import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DisneyAccountManager on every get().
 */
public final class DisneyAccountManager_Factory implements Factory<DisneyAccountManager> {
  private final Provider<Context> contextProvider;
  private final Provider<AuthConfig> authConfigProvider;
  private final Provider<AuthenticatorListener> authListenerProvider;
  private final Provider<AuthenticationAnalyticsHelper> analyticsHelperProvider;

  private DisneyAccountManager_Factory(
      Provider<Context> contextProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthenticatorListener> authListenerProvider,
      Provider<AuthenticationAnalyticsHelper> analyticsHelperProvider) {
    // These checks apply only with assertions enabled; without them, a null provider surfaces
    // later as a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authConfigProvider != null;
    this.authConfigProvider = authConfigProvider;
    assert authListenerProvider != null;
    this.authListenerProvider = authListenerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public DisneyAccountManager get() {
    // The provider values are passed in the constructor's parameter order and are fetched again on
    // every call.
    return new DisneyAccountManager(contextProvider.get(), authConfigProvider.get(),
        authListenerProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static entry point, because the constructor is private; it returns the Factory interface type.
   */
  public static Factory<DisneyAccountManager> create(
      Provider<Context> contextProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthenticatorListener> authListenerProvider,
      Provider<AuthenticationAnalyticsHelper> analyticsHelperProvider) {
    return new DisneyAccountManager_Factory(
        contextProvider, authConfigProvider, authListenerProvider, analyticsHelperProvider);
  }
}
