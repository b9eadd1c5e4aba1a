/*
 * Dagger factory that builds a DefaultFacetStrategy on each get() from the context, time and
 * dining strategy providers, then runs the members injector over the new instance. The constructor
 * is private, so instances come only from create(). The asserts reject a null injector or provider
 * when Java assertions are enabled.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DefaultFacetStrategy_Factory implements Factory<DefaultFacetStrategy> {
  private final MembersInjector<DefaultFacetStrategy> defaultFacetStrategyMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Time> timeProvider;
  private final Provider<DiningFacetStrategy> diningFacetStrategyProvider;

  private DefaultFacetStrategy_Factory(MembersInjector<DefaultFacetStrategy> defaultFacetStrategyMembersInjector, Provider<Context> contextProvider, Provider<Time> timeProvider, Provider<DiningFacetStrategy> diningFacetStrategyProvider) {
    assert defaultFacetStrategyMembersInjector != null;
    this.defaultFacetStrategyMembersInjector = defaultFacetStrategyMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert diningFacetStrategyProvider != null;
    this.diningFacetStrategyProvider = diningFacetStrategyProvider;
  }

  public static Factory<DefaultFacetStrategy> create(MembersInjector<DefaultFacetStrategy> membersInjector, Provider<Context> contextProvider, Provider<Time> timeProvider, Provider<DiningFacetStrategy> diningFacetStrategyProvider) {  
    return new DefaultFacetStrategy_Factory(membersInjector, contextProvider, timeProvider, diningFacetStrategyProvider);
  }

  @Override
  public DefaultFacetStrategy get() {
    // Constructor injection happens first and member injection runs on the finished object.
    // Whether each call gives a distinct strategy depends on nothing but this new call, while the
    // dependencies depend on their providers.
    return MembersInjectors.injectMembers(defaultFacetStrategyMembersInjector, new DefaultFacetStrategy(contextProvider.get(), timeProvider.get(), diningFacetStrategyProvider.get()));
  }

}
