/*
 * Builds TodayMessageDelegateAdapter for Dagger: each get constructs a new adapter with a Context
 * from the provider, then applies the members injector to it and returns that same instance.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** This class is a factory to create instances of {@link TodayMessageDelegateAdapter}. */
public final class TodayMessageDelegateAdapter_Factory implements Factory<TodayMessageDelegateAdapter> {
  /**
   * Sets injected fields and methods after construction, including any the adapter inherits.
   */
  private final MembersInjector<TodayMessageDelegateAdapter> todayMessageDelegateAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  private TodayMessageDelegateAdapter_Factory(MembersInjector<TodayMessageDelegateAdapter> todayMessageDelegateAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Enforced only when assertions are enabled; otherwise a null value fails at get.
    assert todayMessageDelegateAdapterMembersInjector != null;
    this.todayMessageDelegateAdapterMembersInjector = todayMessageDelegateAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TodayMessageDelegateAdapter get() {
    return MembersInjectors.injectMembers(todayMessageDelegateAdapterMembersInjector,
        new TodayMessageDelegateAdapter(contextProvider.get()));
  }

  /**
   * Static entry point, since the constructor is private.
   */
  public static Factory<TodayMessageDelegateAdapter> create(
      MembersInjector<TodayMessageDelegateAdapter> todayMessageDelegateAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new TodayMessageDelegateAdapter_Factory(todayMessageDelegateAdapterMembersInjector, contextProvider);
  }
}
