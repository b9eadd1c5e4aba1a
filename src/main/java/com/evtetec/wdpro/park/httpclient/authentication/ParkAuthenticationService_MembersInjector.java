/*
 * Fills the authManager field of a ParkAuthenticationService from a provider, so the service gets
 * its manager without constructor injection.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkAuthenticationService_MembersInjector implements MembersInjector<ParkAuthenticationService> {
  private final Provider<AuthenticationManager> authManagerProvider;

  private ParkAuthenticationService_MembersInjector(
      Provider<AuthenticationManager> authManagerProvider) {
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(ParkAuthenticationService instance) {
    // A null service is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so each service instance receives whatever it
    // yields at that time.
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<ParkAuthenticationService> create(
      Provider<AuthenticationManager> authManagerProvider) {
    return new ParkAuthenticationService_MembersInjector(authManagerProvider);
  }
}
