/*
 * Supplies TodayHeaderDelegateAdapter to Dagger, building a new adapter from the context provider
 * on every get call and caching nothing.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/** This class is a factory to create instances of {@link TodayHeaderDelegateAdapter}. */
public final class TodayHeaderDelegateAdapter_Factory implements Factory<TodayHeaderDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private TodayHeaderDelegateAdapter_Factory(Provider<Context> contextProvider) {
    // Runs only with assertions enabled, so a null provider otherwise fails on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TodayHeaderDelegateAdapter get() {
    return new TodayHeaderDelegateAdapter(contextProvider.get());
  }

  public static Factory<com.evtetec.wdpro.facilityui.adapters.parkhours.TodayHeaderDelegateAdapter> create(Provider<Context> contextProvider) {
    return new TodayHeaderDelegateAdapter_Factory(contextProvider);
  }
}
