/*
 * Dagger factory for UserMinimumProfileProvider: create stores providers for the HTTP client and
 * the profile environment. Each get() call pulls one value from each provider and constructs a new
 * provider object, so this class shares no instance across calls.
 */
package com.evtetec.wdpro.service.authentication;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMinimumProfileProvider_Factory implements Factory<UserMinimumProfileProvider> {
  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  @Override
  public UserMinimumProfileProvider get() {
    // Argument order follows the constructor, client first and environment second; the
    // constructor's checkNotNull then rejects a null value from either provider.
    return new UserMinimumProfileProvider(httpApiClientProvider.get(), profileEnvironmentProvider.get());
  }

  private UserMinimumProfileProvider_Factory(
      Provider<HttpApiClient> httpApiClientProvider, 
      Provider<ProfileEnvironment> profileEnvironmentProvider) {  
    // Active only when Java assertions are enabled; the constructor's checkNotNull covers null
    // values the providers return, not null providers themselves.
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert profileEnvironmentProvider != null;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
  }

  public static Factory<UserMinimumProfileProvider> create(
      Provider<HttpApiClient> httpApiClientProvider, 
      Provider<ProfileEnvironment> profileEnvironmentProvider) {  
      return new UserMinimumProfileProvider_Factory(httpApiClientProvider, profileEnvironmentProvider);
  }
}
