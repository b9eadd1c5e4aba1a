/*
 * Binds the ScheduleParserHandler type nested in ScheduleApiStreamClientImpl to its
 * ScheduleParserHandlerImpl, returning whatever the implementation provider yields after a null
 * check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl;
import com.evtetec.wdpro.facility.business.ScheduleParserHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideScheduleParserHandlerFactory implements Factory<ScheduleApiStreamClientImpl.ScheduleParserHandler> {
	private final FacilityUIModule module;
	private final Provider<ScheduleParserHandlerImpl> scheduleParserHandlerProvider;

	/**
	 * The asserts guard the arguments only when assertions are enabled.
	 */
	private FacilityUIModule_ProvideScheduleParserHandlerFactory(FacilityUIModule module, Provider<ScheduleParserHandlerImpl> scheduleParserHandlerProvider) {
		assert module != null;
		this.module = module;
		assert scheduleParserHandlerProvider != null;
		this.scheduleParserHandlerProvider = scheduleParserHandlerProvider;
	}

	/**
	 * No wrapping or proxying happens here, unlike the schedule client factory. The implementation
	 * object itself is returned, typed as the nested handler type.
	 */
	@Override
	public ScheduleApiStreamClientImpl.ScheduleParserHandler get() {
		return Preconditions.checkNotNull(scheduleParserHandlerProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ScheduleApiStreamClientImpl.ScheduleParserHandler> create(FacilityUIModule module, Provider<ScheduleParserHandlerImpl> scheduleParserHandlerProvider) {
		return new FacilityUIModule_ProvideScheduleParserHandlerFactory(module, scheduleParserHandlerProvider);
	}
}
