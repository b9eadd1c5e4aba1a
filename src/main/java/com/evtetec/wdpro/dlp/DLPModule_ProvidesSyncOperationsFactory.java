/*
 * Presents a SyncOperations object as a SyncOperationsGroup. get fetches it from groupProvider and
 * passes it to the static DLPModule.providesSyncOperations, then returns the non-null result; a
 * null becomes a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.dlp.sync.SyncOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesSyncOperationsFactory implements Factory<SyncOperationsGroup> {
	private final DLPModule module;
	private final Provider<SyncOperations> groupProvider;

	/**
	 * groupProvider is read on every call, so successive calls can yield different groups if that
	 * provider is not scoped.
	 */
	@Override
	public final SyncOperationsGroup get() {
		return (SyncOperationsGroup) Preconditions.checkNotNull(
				DLPModule.providesSyncOperations(groupProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private DLPModule_ProvidesSyncOperationsFactory(DLPModule module, Provider<SyncOperations> groupProvider) {
		assert module != null;
		this.module = module;
		assert groupProvider != null;
		this.groupProvider = groupProvider;
	}

	public static Factory<SyncOperationsGroup> create(DLPModule module, Provider<SyncOperations> groupProvider) {
		return new DLPModule_ProvidesSyncOperationsFactory(module, groupProvider);
	}
}
