/*
 * Supplies the install tutorial pages as an ArrayList of TutorialPage by calling the static
 * DLPModule.providesInstallTutorialPages, and fails with a NullPointerException if that returns
 * null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class DLPModule_ProvidesInstallTutorialPagesFactory
		implements Factory<ArrayList<TutorialPage>> {
	private final DLPModule module;

	/**
	 * Each call runs the module method again. Whether the list is new or shared is up to that
	 * method.
	 */
	@Override
	public final ArrayList<TutorialPage> get() {
		return (ArrayList<TutorialPage>) Preconditions.checkNotNull(DLPModule.providesInstallTutorialPages(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private DLPModule_ProvidesInstallTutorialPagesFactory(DLPModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<ArrayList<TutorialPage>> create(DLPModule module) {
		return new DLPModule_ProvidesInstallTutorialPagesFactory(module);
	}
}
