/*
 * Dagger factory that builds EventDatesDelegateAdapter instances. Callers obtain it through the
 * static create method, because the constructor is private. Each get() call takes the current
 * Context and Time from their providers, constructs a new adapter, and then runs the members
 * injector on it before returning it. As a result, every request yields a distinct adapter, and
 * injection happens after construction.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventDatesDelegateAdapter_Factory implements Factory<EventDatesDelegateAdapter> {
  private final MembersInjector<EventDatesDelegateAdapter>
      eventDatesDelegateAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  @Override
  public EventDatesDelegateAdapter get() {
    // The adapter is constructed first and then passed to the members injector, so any injected
    // fields are set after the constructor has run.
    return MembersInjectors.injectMembers(
        eventDatesDelegateAdapterMembersInjector,
        new EventDatesDelegateAdapter(contextProvider.get(), timeProvider.get()));
  }

  public static Factory<EventDatesDelegateAdapter> create(
      MembersInjector<EventDatesDelegateAdapter> eventDatesDelegateAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    return new EventDatesDelegateAdapter_Factory(
        eventDatesDelegateAdapterMembersInjector, contextProvider, timeProvider);
  }

  private EventDatesDelegateAdapter_Factory(
      MembersInjector<EventDatesDelegateAdapter> eventDatesDelegateAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert eventDatesDelegateAdapterMembersInjector != null;
    this.eventDatesDelegateAdapterMembersInjector = eventDatesDelegateAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }
}
