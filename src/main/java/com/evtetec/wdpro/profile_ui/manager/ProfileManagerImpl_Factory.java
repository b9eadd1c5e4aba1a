/*
 * Supplies ProfileManagerImpl instances for injection from twelve providers, one per constructor
 * argument. The factory can be built only through create, which hands the providers to the private
 * constructor to be kept. Each get() then asks every provider for a value and calls the
 * ProfileManagerImpl constructor with them in a fixed order. Nothing is cached here, so every
 * get() yields a new ProfileManagerImpl.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.sso.SSOHelper;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileManagerImpl_Factory implements Factory<ProfileManagerImpl> {
  /**
   * Supplies the asynchronous call wrapper, such as ProfileManagerAsyncApiCallsImpl, which goes in
   * as the first constructor argument.
   */
  private final Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider;
  private final Provider<UserApiClient> userApiClientProvider;
  private final Provider<PaymentApiClient> paymentApiClientProvider;
  /**
   * Feeds the fourth constructor argument, the AuthenticationManager.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;
  /**
   * Provider of the InvocationCache; although named cacheProvider, it feeds the fifth constructor
   * argument.
   */
  private final Provider<InvocationCache> cacheProvider;
  private final Provider<ProfileEnvironment> profileEnvironmentProvider;
  /**
   * Time goes in as the seventh argument, right after the ProfileEnvironment.
   */
  private final Provider<Time> timeProvider;
  private final Provider<ProfileConfiguration> profileConfigurationProvider;
  private final Provider<CommonsMapConfiguration> commonsMapConfigurationProvider;
  private final Provider<LocationMonitor> locationMonitorProvider;
  /**
   * Supplies RefUnifyMessaging as the eleventh argument; only the SSOHelper follows it.
   */
  private final Provider<RefUnifyMessaging> unifyMessagingProvider;
  private final Provider<SSOHelper> ssoHelperProvider;

  @Override
  public final ProfileManagerImpl get() {
    // Argument order here must match the ProfileManagerImpl constructor's parameter order. Java
    // evaluates the provider calls left to right, so if one provider throws, the providers after
    // it are not called and no instance is built.
    return new ProfileManagerImpl(profileManagerAsyncApiCallsProvider.get(), userApiClientProvider.get(),
        paymentApiClientProvider.get(), authenticationManagerProvider.get(), cacheProvider.get(),
        profileEnvironmentProvider.get(), timeProvider.get(), profileConfigurationProvider.get(),
        commonsMapConfigurationProvider.get(), locationMonitorProvider.get(), unifyMessagingProvider.get(),
        ssoHelperProvider.get());
  }

  /**
   * Private, so the factory is built only through create. Each assert checks one provider before
   * it is stored, but only when assertions are enabled. With them off, a null provider shows up as
   * a NullPointerException the first time get() runs.
   */
  private ProfileManagerImpl_Factory(Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider,
                                     Provider<UserApiClient> userApiClientProvider,
                                     Provider<PaymentApiClient> paymentApiClientProvider,
                                     Provider<AuthenticationManager> authenticationManagerProvider,
                                     Provider<InvocationCache> cacheProvider,
                                     Provider<ProfileEnvironment> profileEnvironmentProvider, Provider<Time> timeProvider,
                                     Provider<ProfileConfiguration> profileConfigurationProvider,
                                     Provider<CommonsMapConfiguration> commonsMapConfigurationProvider,
                                     Provider<LocationMonitor> locationMonitorProvider,
                                     Provider<RefUnifyMessaging> unifyMessagingProvider,
                                     Provider<SSOHelper> ssoHelperProvider) {
    assert profileManagerAsyncApiCallsProvider != null;
    this.profileManagerAsyncApiCallsProvider = profileManagerAsyncApiCallsProvider;
    assert userApiClientProvider != null;
    this.userApiClientProvider = userApiClientProvider;
    assert paymentApiClientProvider != null;
    this.paymentApiClientProvider = paymentApiClientProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert profileEnvironmentProvider != null;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert profileConfigurationProvider != null;
    this.profileConfigurationProvider = profileConfigurationProvider;
    assert commonsMapConfigurationProvider != null;
    this.commonsMapConfigurationProvider = commonsMapConfigurationProvider;
    assert locationMonitorProvider != null;
    this.locationMonitorProvider = locationMonitorProvider;
    assert unifyMessagingProvider != null;
    this.unifyMessagingProvider = unifyMessagingProvider;
    assert ssoHelperProvider != null;
    this.ssoHelperProvider = ssoHelperProvider;
  }

  /**
   * Static entry point. It passes all twelve providers straight to the private constructor in the
   * same order, so callers must supply them in the order the parameters are listed.
   */
  public static Factory<ProfileManagerImpl> create(Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider,
                                                   Provider<UserApiClient> userApiClientProvider,
                                                   Provider<PaymentApiClient> paymentApiClientProvider,
                                                   Provider<AuthenticationManager> authenticationManagerProvider,
                                                   Provider<InvocationCache> cacheProvider,
                                                   Provider<ProfileEnvironment> profileEnvironmentProvider,
                                                   Provider<Time> timeProvider,
                                                   Provider<ProfileConfiguration> profileConfigurationProvider,
                                                   Provider<CommonsMapConfiguration> commonsMapConfigurationProvider,
                                                   Provider<LocationMonitor> locationMonitorProvider,
                                                   Provider<RefUnifyMessaging> unifyMessagingProvider,
                                                   Provider<SSOHelper> ssoHelperProvider) {
    return new ProfileManagerImpl_Factory(profileManagerAsyncApiCallsProvider, userApiClientProvider,
        paymentApiClientProvider, authenticationManagerProvider, cacheProvider, profileEnvironmentProvider,
        timeProvider, profileConfigurationProvider, commonsMapConfigurationProvider,
        locationMonitorProvider, unifyMessagingProvider, ssoHelperProvider);
  }
}
