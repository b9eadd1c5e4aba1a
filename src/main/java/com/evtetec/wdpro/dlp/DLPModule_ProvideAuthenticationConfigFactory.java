/*
 * Supplies the AuthConfig by calling the no-argument DLPModule.provideAuthenticationConfig each
 * time get is invoked, and fails with a NullPointerException if that method returns null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvideAuthenticationConfigFactory
    implements Factory<AuthConfig> {
  private final DLPModule module;

  private DLPModule_ProvideAuthenticationConfigFactory(DLPModule module) {
    // The assert only runs when the JVM has assertions enabled, so otherwise a null module is
    // accepted without a check.
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthConfig get() {
    return Preconditions.checkNotNull(
        DLPModule.provideAuthenticationConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthConfig> create(DLPModule module) {
    return new DLPModule_ProvideAuthenticationConfigFactory(module);
  }
}
