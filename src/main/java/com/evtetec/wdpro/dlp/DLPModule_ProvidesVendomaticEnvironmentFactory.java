/*
 * Picks the RemoteConfigEnvironment by passing the Settings from settingsProvider to the static
 * DLPModule.providesVendomaticEnvironment. The environment therefore follows whatever Settings the
 * provider returns at call time. A null result raises a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesVendomaticEnvironmentFactory
		implements Factory<RemoteConfigEnvironment> {
	private final DLPModule module;
	private final Provider<Settings> settingsProvider;

	@Override
	public final RemoteConfigEnvironment get() {
		return (RemoteConfigEnvironment) Preconditions.checkNotNull(
				DLPModule.providesVendomaticEnvironment(settingsProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * The asserts on module and settingsProvider run only with assertions enabled. Otherwise a
	 * null settingsProvider first fails at get.
	 */
	private DLPModule_ProvidesVendomaticEnvironmentFactory(DLPModule module, Provider<Settings> settingsProvider) {
		assert module != null;
		this.module = module;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
	}

	public static Factory<RemoteConfigEnvironment> create(DLPModule module, Provider<Settings> settingsProvider) {
		return new DLPModule_ProvidesVendomaticEnvironmentFactory(module, settingsProvider);
	}
}
