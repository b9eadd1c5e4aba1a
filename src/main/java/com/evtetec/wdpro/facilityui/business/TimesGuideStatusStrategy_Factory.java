/*
 * Dagger factory for TimesGuideStatusStrategy: each get() takes one value from each of the
 * context, time and dining facet strategy providers and calls the constructor with them in that
 * order. It then runs the members injector on the new strategy before returning it. create is the
 * only public way to build the factory.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimesGuideStatusStrategy_Factory implements Factory<TimesGuideStatusStrategy> {
    private final MembersInjector<TimesGuideStatusStrategy> timesGuideStatusStrategyMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<Time> timeProvider;
    private final Provider<DiningFacetStrategy> diningFacetStrategyProvider;

    @Override
    public final TimesGuideStatusStrategy get() {
        // Argument order must match the TimesGuideStatusStrategy constructor, which passes context
        // and time to BaseStatusStrategy and keeps the dining strategy itself.
        return MembersInjectors.injectMembers(this.timesGuideStatusStrategyMembersInjector, new TimesGuideStatusStrategy(this.contextProvider.get(), this.timeProvider.get(), this.diningFacetStrategyProvider.get()));
    }

    private TimesGuideStatusStrategy_Factory(MembersInjector<TimesGuideStatusStrategy> timesGuideStatusStrategyMembersInjector, Provider<Context> contextProvider, Provider<Time> timeProvider, Provider<DiningFacetStrategy> diningFacetStrategyProvider) {
        // Null checks hold only with JVM assertions enabled; otherwise a null provider fails
        // later, at get().
        assert timesGuideStatusStrategyMembersInjector != null;

        this.timesGuideStatusStrategyMembersInjector = timesGuideStatusStrategyMembersInjector;
        assert contextProvider != null;

        this.contextProvider = contextProvider;
        assert timeProvider != null;

        this.timeProvider = timeProvider;
        assert diningFacetStrategyProvider != null;

        this.diningFacetStrategyProvider = diningFacetStrategyProvider;
    }

    public static Factory<TimesGuideStatusStrategy> create(MembersInjector<TimesGuideStatusStrategy> timesGuideStatusStrategyMembersInjector, Provider<Context> contextProvider, Provider<Time> timeProvider, Provider<DiningFacetStrategy> diningFacetStrategyProvider) {
        return new TimesGuideStatusStrategy_Factory(timesGuideStatusStrategyMembersInjector, contextProvider, timeProvider, diningFacetStrategyProvider);
    }
}
