/*
 * Supplies ProfileManagerAsyncApiCallsImpl instances for injection. create stores three providers.
 * Each get() then pulls a UserApiClient, a PaymentApiClient and a ProfileConfiguration from them
 * and passes them to a new instance.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.UserApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileManagerAsyncApiCallsImpl_Factory implements Factory<ProfileManagerAsyncApiCallsImpl> {
  private final Provider<UserApiClient> userApiClientProvider;
  private final Provider<PaymentApiClient> paymentApiClientProvider;
  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  @Override
  public final ProfileManagerAsyncApiCallsImpl get() {
    // Builds a new instance on every call; whether the dependencies inside are shared between
    // instances depends on the providers given to create.
    return new ProfileManagerAsyncApiCallsImpl(userApiClientProvider.get(), paymentApiClientProvider.get(),
            profileConfigurationProvider.get());
  }

  /**
   * Private, so the factory is built only through create. The null checks are asserts and run only
   * when assertions are enabled; with them off, a null provider fails with a NullPointerException
   * at the first get().
   */
  private ProfileManagerAsyncApiCallsImpl_Factory(Provider<UserApiClient> userApiClientProvider,
                                                  Provider<PaymentApiClient> paymentApiClientProvider,
                                                  Provider<ProfileConfiguration> profileConfigurationProvider) {
    assert userApiClientProvider != null;
    this.userApiClientProvider = userApiClientProvider;
    assert paymentApiClientProvider != null;
    this.paymentApiClientProvider = paymentApiClientProvider;
    assert profileConfigurationProvider != null;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  /**
   * Passes the providers to the constructor in the same order it declares them.
   */
  public static Factory<ProfileManagerAsyncApiCallsImpl> create(Provider<UserApiClient> userApiClientProvider,
                                                                Provider<PaymentApiClient> paymentApiClientProvider,
                                                                Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new ProfileManagerAsyncApiCallsImpl_Factory(userApiClientProvider, paymentApiClientProvider,
            profileConfigurationProvider);
  }
}
