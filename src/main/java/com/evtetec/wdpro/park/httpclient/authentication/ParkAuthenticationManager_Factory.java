/*
 * Creates ParkAuthenticationManager instances. It pulls each of the seven constructor dependencies
 * from its provider, constructs the manager, and then runs a members injector over the new object
 * before returning it. Factories come only from the static create method, and every get() call
 * produces a separate manager.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import android.content.Context;

import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkAuthenticationManager_Factory implements Factory<ParkAuthenticationManager> {
  /**
   * Runs after construction, so anything it injects into the manager is filled in only once the
   * constructor has finished.
   */
  private final MembersInjector<ParkAuthenticationManager> parkAuthenticationManagerMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DisneyAccountManager> disneyAccountManagerProvider;

  private final Provider<AuthEnvironment> environmentProvider;

  private final Provider<AuthenticationApiClient> authApiClientProvider;

  /**
   * Supplies the concrete AuthenticatorHandler, which the manager's constructor receives as its
   * authentication listener.
   */
  private final Provider<AuthenticatorHandler> authListenerProvider;

  private final Provider<UserMinimumProfileProvider> userMinimumProfileProvider;

  /**
   * Supplies the analytics helper that is passed as the last constructor argument.
   */
  private final Provider<AuthenticationAnalyticsHelper> authAnalyticsHelperProvider;

  private ParkAuthenticationManager_Factory(
      MembersInjector<ParkAuthenticationManager> parkAuthenticationManagerMembersInjector,
      Provider<Context> contextProvider,
      Provider<DisneyAccountManager> disneyAccountManagerProvider,
      Provider<AuthEnvironment> environmentProvider,
      Provider<AuthenticationApiClient> authApiClientProvider,
      Provider<AuthenticatorHandler> authListenerProvider,
      Provider<UserMinimumProfileProvider> userMinimumProfileProvider,
      Provider<AuthenticationAnalyticsHelper> authAnalyticsHelperProvider) {
    // Each assert guards one argument, but only when assertions are enabled. With them off, a null
    // provider or injector is stored and surfaces as a NullPointerException when get() runs.
    assert parkAuthenticationManagerMembersInjector != null;
    this.parkAuthenticationManagerMembersInjector = parkAuthenticationManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert disneyAccountManagerProvider != null;
    this.disneyAccountManagerProvider = disneyAccountManagerProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert authApiClientProvider != null;
    this.authApiClientProvider = authApiClientProvider;
    assert authListenerProvider != null;
    this.authListenerProvider = authListenerProvider;
    assert userMinimumProfileProvider != null;
    this.userMinimumProfileProvider = userMinimumProfileProvider;
    assert authAnalyticsHelperProvider != null;
    this.authAnalyticsHelperProvider = authAnalyticsHelperProvider;
  }

  @Override
  public ParkAuthenticationManager get() {
    // The providers are queried in constructor order on each call, so the manager receives
    // whatever each one yields at that moment. The members injector then runs on that same object,
    // which is what get() returns.
    return MembersInjectors
        .injectMembers(
            parkAuthenticationManagerMembersInjector,
            new ParkAuthenticationManager(
                contextProvider.get(),
                disneyAccountManagerProvider.get(),
                environmentProvider.get(),
                authApiClientProvider.get(),
                authListenerProvider.get(),
                userMinimumProfileProvider.get(),
                authAnalyticsHelperProvider.get()));
  }

  /**
   * The only way to build this factory; it forwards all eight arguments unchanged to the private
   * constructor, which checks them.
   */
  public static Factory<ParkAuthenticationManager> create(
      MembersInjector<ParkAuthenticationManager> parkAuthenticationManagerMembersInjector,
      Provider<Context> contextProvider,
      Provider<DisneyAccountManager> disneyAccountManagerProvider,
      Provider<AuthEnvironment> environmentProvider,
      Provider<AuthenticationApiClient> authApiClientProvider,
      Provider<AuthenticatorHandler> authListenerProvider,
      Provider<UserMinimumProfileProvider> userMinimumProfileProvider,
      Provider<AuthenticationAnalyticsHelper> authAnalyticsHelperProvider) {
    return new ParkAuthenticationManager_Factory(parkAuthenticationManagerMembersInjector,
        contextProvider, disneyAccountManagerProvider, environmentProvider, authApiClientProvider,
        authListenerProvider, userMinimumProfileProvider, authAnalyticsHelperProvider);
  }
}
