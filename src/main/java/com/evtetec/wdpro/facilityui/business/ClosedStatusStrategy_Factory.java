/*
 * Dagger factory that creates a ClosedStatusStrategy from providers of the context, time and
 * dining facet strategy. It then runs the members injector on the new object before returning it.
 * create is the only way to build the factory, since the constructor is private, and each get call
 * makes a new strategy and asks every provider again.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClosedStatusStrategy_Factory implements Factory<ClosedStatusStrategy> {
  private final MembersInjector<ClosedStatusStrategy> closedStatusStrategyMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<DiningFacetStrategy> diningFacetStrategyProvider;

  @Override
  public ClosedStatusStrategy get() {
    // Construction comes first and member injection second, so injected members are set on an
    // object whose constructor has already run; injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(closedStatusStrategyMembersInjector, new ClosedStatusStrategy(contextProvider.get(), timeProvider.get(), diningFacetStrategyProvider.get()));
  }

  private ClosedStatusStrategy_Factory(MembersInjector<ClosedStatusStrategy> closedStatusStrategyMembersInjector, Provider<Context> contextProvider,
      Provider<Time> timeProvider, Provider<DiningFacetStrategy> diningFacetStrategyProvider) {
    // These null checks run only when the JVM has assertions enabled; without them, a null
    // provider fails later inside get.
    assert closedStatusStrategyMembersInjector != null;
    this.closedStatusStrategyMembersInjector = closedStatusStrategyMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert diningFacetStrategyProvider != null;
    this.diningFacetStrategyProvider = diningFacetStrategyProvider;
  }

  public static Factory<ClosedStatusStrategy> create(MembersInjector<ClosedStatusStrategy> closedStatusStrategyMembersInjector,
      Provider<Context> contextProvider, Provider<Time> timeProvider, Provider<DiningFacetStrategy> diningFacetStrategyProvider) {
    return new ClosedStatusStrategy_Factory(closedStatusStrategyMembersInjector, contextProvider, timeProvider, diningFacetStrategyProvider);
  }
}
