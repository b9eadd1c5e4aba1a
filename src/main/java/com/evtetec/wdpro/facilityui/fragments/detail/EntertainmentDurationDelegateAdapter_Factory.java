/*
 * Implements Dagger's Factory for EntertainmentDurationDelegateAdapter. Each get() builds the
 * adapter from the Context provider and then runs the members injector on it before returning.
 * Because injection follows construction, any injected fields or methods are not yet set while the
 * constructor runs.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EntertainmentDurationDelegateAdapter_Factory implements Factory<EntertainmentDurationDelegateAdapter> {
  /**
   * Fills the adapter's injectable members after construction.
   */
  private final MembersInjector<EntertainmentDurationDelegateAdapter> entertainmentDurationDelegateAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private EntertainmentDurationDelegateAdapter_Factory(
      MembersInjector<EntertainmentDurationDelegateAdapter> entertainmentDurationDelegateAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // The assert checks only run when assertions are enabled.
    assert entertainmentDurationDelegateAdapterMembersInjector != null;
    this.entertainmentDurationDelegateAdapterMembersInjector = entertainmentDurationDelegateAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EntertainmentDurationDelegateAdapter get() {
    // MembersInjectors.injectMembers injects into the new adapter and returns that same instance,
    // so callers receive a constructed and injected object.
    return MembersInjectors.injectMembers(entertainmentDurationDelegateAdapterMembersInjector, new EntertainmentDurationDelegateAdapter(contextProvider.get()));
  }

  public static Factory<EntertainmentDurationDelegateAdapter> create(
      MembersInjector<EntertainmentDurationDelegateAdapter> entertainmentDurationDelegateAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // This is the way to obtain the factory, since its constructor is private.
    return new EntertainmentDurationDelegateAdapter_Factory(entertainmentDurationDelegateAdapterMembersInjector, contextProvider);
  }
}
