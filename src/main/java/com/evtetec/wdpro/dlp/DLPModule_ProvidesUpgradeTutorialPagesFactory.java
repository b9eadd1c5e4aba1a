/*
 * Supplies the upgrade tutorial pages as an ArrayList of TutorialPage from the static
 * DLPModule.providesUpgradeTutorialPages, and turns a null result into a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class DLPModule_ProvidesUpgradeTutorialPagesFactory
		implements Factory<ArrayList<TutorialPage>> {
	private final DLPModule module;

	/**
	 * The module method runs on every call, and nothing is kept between calls.
	 */
	@Override
	public final ArrayList<TutorialPage> get() {
		return (ArrayList<TutorialPage>) Preconditions.checkNotNull(DLPModule.providesUpgradeTutorialPages(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private DLPModule_ProvidesUpgradeTutorialPagesFactory(DLPModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<ArrayList<TutorialPage>> create(DLPModule module) {
		return new DLPModule_ProvidesUpgradeTutorialPagesFactory(module);
	}
}
