/*
 * Serves the splash animation config list from DLPModule.provideSplashAnimationConfigs, which
 * takes no arguments, and rejects a null list.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.splash.SplashAnimationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DLPModule_ProvideSplashAnimationConfigsFactory implements Factory<List<SplashAnimationConfig>> {
  private final DLPModule module;

  private DLPModule_ProvideSplashAnimationConfigsFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * An empty list is returned as is; only null trips the check and throws NullPointerException.
   */
  @Override
  public List<SplashAnimationConfig> get() {
    return Preconditions.checkNotNull(
        DLPModule.provideSplashAnimationConfigs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way in, because the constructor is private.
   */
  public static Factory<List<SplashAnimationConfig>> create(DLPModule module) {
    return new DLPModule_ProvideSplashAnimationConfigsFactory(module);
  }
}
