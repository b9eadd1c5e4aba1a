/*
 * Implements Dagger's Factory for DiningMealPeriodsDelegateAdapter, building a fresh adapter from
 * the Context and Time providers on every get(). The constructor is private, so instances come
 * from create().
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningMealPeriodsDelegateAdapter_Factory implements Factory<DiningMealPeriodsDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private DiningMealPeriodsDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    // The assert checks run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public DiningMealPeriodsDelegateAdapter get() {
    // A new instance is returned on each call.
    return new DiningMealPeriodsDelegateAdapter(contextProvider.get(), timeProvider.get());
  }

  public static Factory<DiningMealPeriodsDelegateAdapter> create(Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    return new DiningMealPeriodsDelegateAdapter_Factory(contextProvider, timeProvider);
  }
}
