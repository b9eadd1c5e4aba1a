package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class TourTimesDelegateAdapter_Factory
    implements Factory<TourTimesDelegateAdapter> {
  private final MembersInjector<TourTimesDelegateAdapter> tourTimesDelegateAdapterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Time> timeProvider;

  private TourTimesDelegateAdapter_Factory(
      MembersInjector<TourTimesDelegateAdapter> tourTimesDelegateAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    assert tourTimesDelegateAdapterMembersInjector != null;
    this.tourTimesDelegateAdapterMembersInjector = tourTimesDelegateAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public TourTimesDelegateAdapter get() {
    return MembersInjectors.injectMembers(
        tourTimesDelegateAdapterMembersInjector,
        new TourTimesDelegateAdapter(contextProvider.get(), timeProvider.get()));
  }

  public static Factory<TourTimesDelegateAdapter> create(
      MembersInjector<TourTimesDelegateAdapter> tourTimesDelegateAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    return new TourTimesDelegateAdapter_Factory(
        tourTimesDelegateAdapterMembersInjector, contextProvider, timeProvider);
  }
}
