package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class TourPricesDelegateAdapter_Factory
    implements Factory<TourPricesDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private TourPricesDelegateAdapter_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TourPricesDelegateAdapter get() {
    return new TourPricesDelegateAdapter(contextProvider.get());
  }

  public static Factory<TourPricesDelegateAdapter> create(Provider<Context> contextProvider) {
    return new TourPricesDelegateAdapter_Factory(contextProvider);
  }
}
