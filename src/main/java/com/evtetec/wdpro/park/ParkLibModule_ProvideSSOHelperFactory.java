/*
 * Supplies an SSOHelper by taking an SSOParksHelper from its provider on every get and passing it
 * to the static ParkLibModule.provideSSOHelper. SSOParksHelper lives in this same package, so no
 * import is needed for it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.profile_ui.sso.SSOHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideSSOHelperFactory implements Factory<SSOHelper> {
  private final ParkLibModule module;
  private final Provider<SSOParksHelper> ssoParksHelperProvider;

  @Override
  public SSOHelper get() {
    // A null helper from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ParkLibModule.provideSSOHelper(ssoParksHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideSSOHelperFactory(ParkLibModule module, Provider<SSOParksHelper> ssoParksHelperProvider) {
    // The asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert ssoParksHelperProvider != null;
    this.ssoParksHelperProvider = ssoParksHelperProvider;
  }

  public static Factory<SSOHelper> create(ParkLibModule module, Provider<SSOParksHelper> ssoParksHelperProvider) {
    return new ParkLibModule_ProvideSSOHelperFactory(module, ssoParksHelperProvider);
  }
}
