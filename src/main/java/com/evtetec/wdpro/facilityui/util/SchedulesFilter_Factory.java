/*
 * Builds a new SchedulesFilter on each get(), taking a fresh Time from the provider each time; the
 * private constructor leaves create as the only way to obtain the factory.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulesFilter_Factory implements Factory<SchedulesFilter> {
  private final Provider<Time> timeProvider;

  @Override
    public final SchedulesFilter get() {
    return new SchedulesFilter(timeProvider.get());
  }

  private SchedulesFilter_Factory(Provider<Time> timeProvider) {
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  public static Factory<SchedulesFilter> create(Provider<Time> timeProvider) {
    return new SchedulesFilter_Factory(timeProvider);
  }
}
