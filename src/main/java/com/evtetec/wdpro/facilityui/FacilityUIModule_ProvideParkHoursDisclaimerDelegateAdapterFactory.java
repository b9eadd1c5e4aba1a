/*
 * Supplies the park-hours disclaimer adapter as a DelegateAdapter, handing each get() to the
 * DisclaimerDelegateAdapter provider and failing fast if it yields null.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.DisclaimerDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkHoursDisclaimerDelegateAdapterFactory implements
		Factory<DelegateAdapter> {
	private final FacilityUIModule module;
	private final Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider;

	/**
	 * Keeps the module and provider as final fields. The asserts guard against null only when
	 * assertions are enabled at runtime.
	 */
	private FacilityUIModule_ProvideParkHoursDisclaimerDelegateAdapterFactory(FacilityUIModule module,
			Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {
		assert module != null;
		this.module = module;
		assert disclaimerDelegateAdapterProvider != null;
		this.disclaimerDelegateAdapterProvider = disclaimerDelegateAdapterProvider;
	}

	/**
	 * Whether repeated calls return the same adapter or a new one depends entirely on how the
	 * injected provider is scoped, because this method adds no caching.
	 */
	@Override
	public DelegateAdapter<DisclaimerDelegateAdapter.DisclaimerViewHolder, RecyclerViewType> get() {
		return Preconditions.checkNotNull(disclaimerDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DelegateAdapter> create(FacilityUIModule module,
			Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {
		return new FacilityUIModule_ProvideParkHoursDisclaimerDelegateAdapterFactory(module,
				disclaimerDelegateAdapterProvider);
	}
}
