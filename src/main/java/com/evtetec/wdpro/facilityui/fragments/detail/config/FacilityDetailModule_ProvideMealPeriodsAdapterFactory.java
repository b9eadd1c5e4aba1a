/*
 * Returns a DiningMealPeriodsDelegateAdapter through the DelegateAdapter type by delegating each
 * get call to the injected provider. The private constructor is reached only through create, and
 * both fields are fixed once set.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.DiningMealPeriodsDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds DiningMealPeriodsDelegateAdapter as a DelegateAdapter.
 */
public final class FacilityDetailModule_ProvideMealPeriodsAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<DiningMealPeriodsDelegateAdapter> diningMealPeriodsDelegateAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// checkNotNull turns a null adapter into an immediate NullPointerException with this
		// message rather than letting it reach the caller.
		return Preconditions.checkNotNull(diningMealPeriodsDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideMealPeriodsAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<DiningMealPeriodsDelegateAdapter> provider) {
		// With assertions disabled, a null module or provider is accepted here, and a null
		// provider only surfaces as a NullPointerException on the first get.
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.diningMealPeriodsDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<DiningMealPeriodsDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideMealPeriodsAdapterFactory(facilityDetailModule, provider);
	}
}
