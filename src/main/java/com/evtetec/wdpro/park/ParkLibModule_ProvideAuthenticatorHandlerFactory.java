/*
 * Produces the AuthenticatorListener binding by passing an AuthenticatorHandler from its provider
 * through ParkLibModule's static provideAuthenticatorHandler. The constructor is private, so
 * create() is the way in.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideAuthenticatorHandlerFactory implements Factory<AuthenticatorListener> {
  private final ParkLibModule module;
  private final Provider<AuthenticatorHandler> authenticatorHandlerProvider;

  @Override
  public AuthenticatorListener get() {  
    // Every get() asks the provider again. Whether callers share one handler therefore depends on
    // that provider's own scoping. A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        ParkLibModule.provideAuthenticatorHandler(authenticatorHandlerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideAuthenticatorHandlerFactory(ParkLibModule module, Provider<AuthenticatorHandler> authenticatorHandlerProvider) {
    assert module != null;
    this.module = module;
    assert authenticatorHandlerProvider != null;
    this.authenticatorHandlerProvider = authenticatorHandlerProvider;
  }

  public static Factory<AuthenticatorListener> create(ParkLibModule module, Provider<AuthenticatorHandler> authenticatorHandlerProvider) {    
    return new ParkLibModule_ProvideAuthenticatorHandlerFactory(module, authenticatorHandlerProvider);
  }
}
