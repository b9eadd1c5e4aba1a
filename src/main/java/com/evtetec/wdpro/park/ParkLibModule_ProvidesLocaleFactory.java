/*
 * Produces the locale object consumed by ParkLibModule_ProvideInterceptorsFactory. Each get pulls
 * a Context from its provider and passes it to the static ParkLibModule.providesLocale. No locale
 * is stored here, so each call derives it again from the Context it receives.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesLocaleFactory implements Factory<DisneyLocale> {
  private final ParkLibModule module;
  private final Provider<Context> contextProvider;

  @Override
  public DisneyLocale get() {
    // A null locale from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ParkLibModule.providesLocale(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvidesLocaleFactory(ParkLibModule module, Provider<Context> contextProvider) {
    // With assertions disabled, a null Context provider is accepted and fails on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<DisneyLocale> create(ParkLibModule module, Provider<Context> contextProvider) {
    return new ParkLibModule_ProvidesLocaleFactory(module, contextProvider);
  }
}
