/*
 * Supplies OperatingStatusStrategy objects for Dagger. Each get() call reads one value from each
 * of the four providers and passes them to the constructor in the order context, time, dining
 * facet strategy, facility config. It then hands the new object to the members injector before
 * returning it. The private constructor only stores the providers, so create is the way callers
 * obtain a factory.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperatingStatusStrategy_Factory implements Factory<OperatingStatusStrategy> {
    private final MembersInjector<OperatingStatusStrategy> operatingStatusStrategyMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<Time> timeProvider;
    private final Provider<DiningFacetStrategy> diningFacetStrategyProvider;
    private final Provider<FacilityConfig> facilityConfigProvider;

    @Override
    public final OperatingStatusStrategy get() {
        // Constructor arguments come first and member injection second, so any @Inject fields or
        // methods on the strategy are applied to an object that is already built. A new strategy
        // is constructed on every call.
        return MembersInjectors.injectMembers(this.operatingStatusStrategyMembersInjector, new OperatingStatusStrategy(this.contextProvider.get(), this.timeProvider.get(), this.diningFacetStrategyProvider.get(), this.facilityConfigProvider.get()));
    }

    private OperatingStatusStrategy_Factory(MembersInjector<OperatingStatusStrategy> operatingStatusStrategyMembersInjector, Provider<Context> contextProvider, Provider<Time> timeProvider, Provider<DiningFacetStrategy> diningFacetStrategyProvider, Provider<FacilityConfig> facilityConfigProvider) {
        // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and surfaces as a NullPointerException at the first get().
        assert operatingStatusStrategyMembersInjector != null;

        this.operatingStatusStrategyMembersInjector = operatingStatusStrategyMembersInjector;
        assert contextProvider != null;

        this.contextProvider = contextProvider;
        assert timeProvider != null;

        this.timeProvider = timeProvider;
        assert diningFacetStrategyProvider != null;

        this.diningFacetStrategyProvider = diningFacetStrategyProvider;
        assert facilityConfigProvider != null;

        this.facilityConfigProvider = facilityConfigProvider;
    }

    public static Factory<OperatingStatusStrategy> create(MembersInjector<OperatingStatusStrategy> operatingStatusStrategyMembersInjector, Provider<Context> contextProvider, Provider<Time> timeProvider, Provider<DiningFacetStrategy> diningFacetStrategyProvider, Provider<FacilityConfig> facilityConfigProvider) {
        return new OperatingStatusStrategy_Factory(operatingStatusStrategyMembersInjector, contextProvider, timeProvider, diningFacetStrategyProvider, facilityConfigProvider);
    }
}
