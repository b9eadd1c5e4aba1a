/*
 * Implements Dagger's Factory by building a new CharacterAppearanceDelegateAdapter on each get()
 * from the current Context and Time providers. The constructor is private, so the factory is
 * obtained through create().
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharacterAppearanceDelegateAdapter_Factory implements Factory<CharacterAppearanceDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private CharacterAppearanceDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public CharacterAppearanceDelegateAdapter get() {
    // Each call builds a separate adapter instance.
    return new CharacterAppearanceDelegateAdapter(contextProvider.get(), timeProvider.get());
  }

  public static Factory<CharacterAppearanceDelegateAdapter> create(Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    return new CharacterAppearanceDelegateAdapter_Factory(contextProvider, timeProvider);
  }
}
