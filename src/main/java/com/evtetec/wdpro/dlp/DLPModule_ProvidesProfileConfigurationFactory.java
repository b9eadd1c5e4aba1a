/*
 * Produces the ProfileConfiguration by reading a DLPConfig from configProvider and passing it to
 * the static DLPModule.providesProfileConfiguration. The same DLPConfig provider type also feeds
 * the map constants factory.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.dlp.settings.DLPConfig;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesProfileConfigurationFactory implements Factory<ProfileConfiguration> {
	private final DLPModule module;
	private final Provider<DLPConfig> configProvider;

	/**
	 * Each call reads configProvider again, so the result follows whatever DLPConfig that provider
	 * returns at the time of the call.
	 */
	@Override
	public final ProfileConfiguration get() {
		return (ProfileConfiguration) Preconditions.checkNotNull(
				DLPModule.providesProfileConfiguration(configProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private DLPModule_ProvidesProfileConfigurationFactory(DLPModule module, Provider<DLPConfig> configProvider) {
		assert module != null;
		this.module = module;
		assert configProvider != null;
		this.configProvider = configProvider;
	}

	public static Factory<ProfileConfiguration> create(DLPModule module, Provider<DLPConfig> configProvider) {
		return new DLPModule_ProvidesProfileConfigurationFactory(module, configProvider);
	}
}
