/*
 * Produces the AuthenticationManager binding by taking a ParkAuthenticationManager from its
 * provider and passing it through ParkLibModule's static provideAuthenticationManager. The
 * constructor is private, so instances come only from create(). The stored module is not needed,
 * because the provide method is static.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final ParkLibModule module;
  private final Provider<ParkAuthenticationManager> authenticationManagerProvider;

  @Override
  public AuthenticationManager get() {  
    // A null from the provide method raises a NullPointerException with the message below, instead
    // of handing null to the caller.
    return Preconditions.checkNotNull(
        ParkLibModule.provideAuthenticationManager(authenticationManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideAuthenticationManagerFactory(ParkLibModule module, Provider<ParkAuthenticationManager> authenticationManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert module != null;
    this.module = module;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static Factory<AuthenticationManager> create(ParkLibModule module, Provider<ParkAuthenticationManager> authenticationManagerProvider) {    
    return new ParkLibModule_ProvideAuthenticationManagerFactory(module, authenticationManagerProvider);
  }
}
