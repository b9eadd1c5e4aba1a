/*
 * Dagger factory that builds a ConventionStatusStrategy from context and time providers, then runs
 * the members injector on it before returning it. The private constructor leaves create as the
 * only entry point, and every get call produces a fresh instance, calling both providers again.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConventionStatusStrategy_Factory implements Factory<ConventionStatusStrategy> {
  private final MembersInjector<ConventionStatusStrategy> conventionStatusStrategyMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  @Override
  public ConventionStatusStrategy get() {
    // Member injection happens after the constructor runs, so the base class fields already hold
    // the context and time by then.
    return MembersInjectors.injectMembers(conventionStatusStrategyMembersInjector, new ConventionStatusStrategy(contextProvider.get(), timeProvider.get()));
  }

  private ConventionStatusStrategy_Factory(MembersInjector<ConventionStatusStrategy> conventionStatusStrategyMembersInjector,
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    // These null checks run only with assertions enabled; otherwise a null argument shows up later
    // as a NullPointerException inside get.
    assert conventionStatusStrategyMembersInjector != null;
    this.conventionStatusStrategyMembersInjector = conventionStatusStrategyMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  public static Factory<ConventionStatusStrategy> create(MembersInjector<ConventionStatusStrategy> conventionStatusStrategyMembersInjector,
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    return new ConventionStatusStrategy_Factory(conventionStatusStrategyMembersInjector, contextProvider, timeProvider);
  }
}
