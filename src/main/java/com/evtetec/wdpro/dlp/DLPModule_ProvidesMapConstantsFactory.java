/*
 * Builds the MapConfiguration for Dagger. Each get reads a DLPConfig from configProvider and hands
 * it to the static DLPModule.providesMapConstants, and a null result raises a NullPointerException
 * instead of being returned.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.dlp.settings.DLPConfig;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesMapConstantsFactory implements Factory<MapConfiguration> {
	private final DLPModule module;
	private final Provider<DLPConfig> configProvider;

	@Override
	public final MapConfiguration get() {
		return (MapConfiguration) Preconditions.checkNotNull(
				DLPModule.providesMapConstants(configProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * The null checks are asserts, so they act only with assertions enabled. Without them, a null
	 * configProvider first fails at get.
	 */
	private DLPModule_ProvidesMapConstantsFactory(DLPModule module, Provider<DLPConfig> configProvider) {
		assert module != null;
		this.module = module;
		assert configProvider != null;
		this.configProvider = configProvider;
	}

	public static Factory<MapConfiguration> create(DLPModule module, Provider<DLPConfig> configProvider) {
		return new DLPModule_ProvidesMapConstantsFactory(module, configProvider);
	}
}
