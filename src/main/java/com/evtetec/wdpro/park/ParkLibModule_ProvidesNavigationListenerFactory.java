/*
 * Supplies the navigation listener by calling the module's providesNavigationListener with a
 * context and an authentication manager taken from their providers, and rejects a null result.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesNavigationListenerFactory implements Factory<Navigator.NavigationListener> {
  private final ParkLibModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  @Override
  public Navigator.NavigationListener get() {
    // Each get asks both providers and the module anew, so this class keeps no instance; a null
    // from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesNavigationListener(contextProvider.get(), authenticationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvidesNavigationListenerFactory(ParkLibModule module, Provider<Context> contextProvider, Provider<AuthenticationManager> authenticationManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument surfaces
    // later, at get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static Factory<Navigator.NavigationListener> create(ParkLibModule module, Provider<Context> contextProvider, Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ParkLibModule_ProvidesNavigationListenerFactory(module, contextProvider, authenticationManagerProvider);
  }
}
