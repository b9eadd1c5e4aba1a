/*
 * Fills PackageRemovedReceiver's injected authManager field from a provider. create stores the
 * provider, and injectMembers resolves it once per call and assigns it to the given receiver.
 */
package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageRemovedReceiver_MembersInjector implements MembersInjector<PackageRemovedReceiver> {
  private final Provider<AuthenticationManager> authManagerProvider;

  private PackageRemovedReceiver_MembersInjector(Provider<AuthenticationManager> authManagerProvider) {
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(PackageRemovedReceiver instance) {
    // A null receiver is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This writes the field directly, so authManager must stay non-private.
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<PackageRemovedReceiver> create(Provider<AuthenticationManager> authManagerProvider) {
    return new PackageRemovedReceiver_MembersInjector(authManagerProvider);
  }
}
