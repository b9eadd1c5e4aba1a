/*
 * Supplies a TakeOverManager.TakeOverActions by constructing a new one directly on each get,
 * without calling into ShadowModule. The null check wraps a constructor result, which cannot be
 * null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.commons.TakeOverManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShadowModule_ProvidesTakeOverActionsFactory
		implements Factory<TakeOverManager.TakeOverActions> {
	private final ShadowModule module;

	@Override
	public final TakeOverManager.TakeOverActions get() {
		return (TakeOverManager.TakeOverActions) Preconditions.checkNotNull(new TakeOverManager.TakeOverActions(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Reachable only through create. module must be non-null when assertions are enabled.
	 */
	private ShadowModule_ProvidesTakeOverActionsFactory(ShadowModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<TakeOverManager.TakeOverActions> create(ShadowModule module) {
		return new ShadowModule_ProvidesTakeOverActionsFactory(module);
	}
}
