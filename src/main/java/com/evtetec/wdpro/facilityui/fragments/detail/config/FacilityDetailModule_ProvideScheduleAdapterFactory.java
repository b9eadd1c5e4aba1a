/*
 * Hands out a FacilityScheduleDelegateAdapter typed as DelegateAdapter by forwarding every get
 * call to the stored provider. Both fields are final and set once by the private constructor,
 * which only create invokes.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityScheduleDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * FacilityScheduleDelegateAdapter is returned as a DelegateAdapter.
 */
public final class FacilityDetailModule_ProvideScheduleAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<FacilityScheduleDelegateAdapter> scheduleDelegateAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// No caching happens here: each get asks the provider again, and a null answer ends in a
		// NullPointerException with this message.
		return Preconditions.checkNotNull(scheduleDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideScheduleAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<FacilityScheduleDelegateAdapter> provider) {
		// These checks are asserts, active only with -ea.
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.scheduleDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<FacilityScheduleDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideScheduleAdapterFactory(facilityDetailModule, provider);
	}
}
