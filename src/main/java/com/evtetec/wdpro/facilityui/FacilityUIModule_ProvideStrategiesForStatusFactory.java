/*
 * Assembles the ordered list of facility status strategies: get() pulls one instance from each of
 * the nine strategy providers and packs them into a new list in a fixed priority order.
 * Refurbishment comes first, then convention, closed, down, operating, coming soon, renew, times
 * guide, and finally the default facet strategy. The providers are called in a different order
 * from the list order, so reordering the list does not change which strategy is built first. Only
 * the list itself is null-checked, not its elements.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy;
import com.evtetec.wdpro.facilityui.business.FacilityStatusStrategy;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy;
import com.google.common.collect.Lists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * There is one provider per strategy, and every provider is consulted on each get(). Whether two
 * lists share strategy instances therefore depends on how each strategy is bound.
 */
public final class FacilityUIModule_ProvideStrategiesForStatusFactory implements Factory<List<FacilityStatusStrategy>> {
	private final FacilityUIModule module;
	private final Provider<OperatingStatusStrategy> operatingStatusStrategyProvider;
	private final Provider<RefurbishmentStrategy> refurbishmentStrategyProvider;
	private final Provider<ClosedStatusStrategy> closedStatusStrategyProvider;
	private final Provider<DownStatusStrategy> downStatusStrategyProvider;
	private final Provider<ComingSoonStatusStrategy> comingSoonStatusStrategyProvider;
	private final Provider<RenewStatusStrategy> renewStatusStrategyProvider;
	private final Provider<TimesGuideStatusStrategy> timesGuideStatusStrategyProvider;
	private final Provider<ConventionStatusStrategy> conventionStatusStrategyProvider;
	private final Provider<DefaultFacetStrategy> defaultFacetStrategyProvider;

	/**
	 * The parameters come in a different order from the list. Because each has a distinct Provider
	 * type, passing one in the wrong position fails to compile rather than silently swapping
	 * strategies.
	 */
	private FacilityUIModule_ProvideStrategiesForStatusFactory(FacilityUIModule module,
			Provider<OperatingStatusStrategy> operatingStatusStrategyProvider,
			Provider<RefurbishmentStrategy> refurbishmentStrategyProvider,
			Provider<ClosedStatusStrategy> closedStatusStrategyProvider,
			Provider<DownStatusStrategy> downStatusStrategyProvider,
			Provider<ComingSoonStatusStrategy> comingSoonStatusStrategyProvider,
			Provider<RenewStatusStrategy> renewStatusStrategyProvider,
			Provider<TimesGuideStatusStrategy> timesGuideStatusStrategyProvider,
			Provider<ConventionStatusStrategy> conventionStatusStrategyProvider,
			Provider<DefaultFacetStrategy> defaultFacetStrategyProvider) {
		assert module != null;
		this.module = module;
		assert operatingStatusStrategyProvider != null;
		this.operatingStatusStrategyProvider = operatingStatusStrategyProvider;
		assert refurbishmentStrategyProvider != null;
		this.refurbishmentStrategyProvider = refurbishmentStrategyProvider;
		assert closedStatusStrategyProvider != null;
		this.closedStatusStrategyProvider = closedStatusStrategyProvider;
		assert downStatusStrategyProvider != null;
		this.downStatusStrategyProvider = downStatusStrategyProvider;
		assert comingSoonStatusStrategyProvider != null;
		this.comingSoonStatusStrategyProvider = comingSoonStatusStrategyProvider;
		assert renewStatusStrategyProvider != null;
		this.renewStatusStrategyProvider = renewStatusStrategyProvider;
		assert timesGuideStatusStrategyProvider != null;
		this.timesGuideStatusStrategyProvider = timesGuideStatusStrategyProvider;
		assert conventionStatusStrategyProvider != null;
		this.conventionStatusStrategyProvider = conventionStatusStrategyProvider;
		assert defaultFacetStrategyProvider != null;
		this.defaultFacetStrategyProvider = defaultFacetStrategyProvider;
	}

	/**
	 * Resulting indices: 0 refurbishment, 1 convention, 2 closed, 3 down, 4 operating, 5 coming
	 * soon, 6 renew, 7 times guide, 8 default facet. For example, a check that matches both closed
	 * and down meets closed at index 2 first. Lists.newArrayList copies the array into a new
	 * mutable ArrayList of size nine, so a caller that edits its list does not affect the list
	 * returned by the next call.
	 */
	@Override
	public List<FacilityStatusStrategy> get() {
		OperatingStatusStrategy operatingStatusStrategy = operatingStatusStrategyProvider.get();
		RefurbishmentStrategy refurbishmentStrategy = refurbishmentStrategyProvider.get();
		ClosedStatusStrategy closedStatusStrategy = closedStatusStrategyProvider.get();
		DownStatusStrategy downStatusStrategy = downStatusStrategyProvider.get();
		ComingSoonStatusStrategy comingSoonStatusStrategy = comingSoonStatusStrategyProvider.get();
		RenewStatusStrategy renewStatusStrategy = renewStatusStrategyProvider.get();
		// At this point seven strategies exist. The convention and default facet providers are
		// called only inside the array initializer below, evaluated left to right, so convention
		// is built eighth even though it lands at index 1, and default facet is built ninth at
		// index 8.
		TimesGuideStatusStrategy timesGuideStatusStrategy = timesGuideStatusStrategyProvider.get();
		// Strategies are checked in list order; the default facet strategy comes last
		return Preconditions.checkNotNull(Lists.newArrayList(new FacilityStatusStrategy[]{refurbishmentStrategy,
				conventionStatusStrategyProvider.get(), closedStatusStrategy, downStatusStrategy,
				operatingStatusStrategy, comingSoonStatusStrategy, renewStatusStrategy, timesGuideStatusStrategy,
				defaultFacetStrategyProvider.get()}),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Takes the providers in constructor order and forwards them unchanged; nothing here is
	 * null-checked beyond the constructor's asserts.
	 */
	public static Factory<List<FacilityStatusStrategy>> create(FacilityUIModule module,
			Provider<OperatingStatusStrategy> operatingStatusStrategyProvider,
			Provider<RefurbishmentStrategy> refurbishmentStrategyProvider,
			Provider<ClosedStatusStrategy> closedStatusStrategyProvider,
			Provider<DownStatusStrategy> downStatusStrategyProvider,
			Provider<ComingSoonStatusStrategy> comingSoonStatusStrategyProvider,
			Provider<RenewStatusStrategy> renewStatusStrategyProvider,
			Provider<TimesGuideStatusStrategy> timesGuideStatusStrategyProvider,
			Provider<ConventionStatusStrategy> conventionStatusStrategyProvider,
			Provider<DefaultFacetStrategy> defaultFacetStrategyProvider) {
		return new FacilityUIModule_ProvideStrategiesForStatusFactory(module, operatingStatusStrategyProvider,
				refurbishmentStrategyProvider, closedStatusStrategyProvider, downStatusStrategyProvider,
				comingSoonStatusStrategyProvider, renewStatusStrategyProvider, timesGuideStatusStrategyProvider,
				conventionStatusStrategyProvider, defaultFacetStrategyProvider);
	}
}
