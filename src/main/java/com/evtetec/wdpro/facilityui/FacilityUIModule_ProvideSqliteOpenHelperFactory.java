/*
 * Supplies the SQLite open helper by calling its static getInstance with the Context and locale
 * drawn from their providers, then checking that the result is not null.
 */
package com.evtetec.wdpro.facilityui;

import android.content.Context;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideSqliteOpenHelperFactory implements Factory<DisneySqliteOpenHelper> {
	private final FacilityUIModule module;
	private final Provider<Context> contextProvider;
	private final Provider<DisneyLocale> localeProvider;

	/**
	 * All three arguments are stored as final fields, and the null checks run only with assertions
	 * enabled.
	 */
	private FacilityUIModule_ProvideSqliteOpenHelperFactory(FacilityUIModule module, Provider<Context> contextProvider,
			Provider<DisneyLocale> localeProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert localeProvider != null;
		this.localeProvider = localeProvider;
	}

	/**
	 * The Context is fetched before the locale, and both are fetched on every call. Whether one
	 * helper is reused across calls is decided inside getInstance, not here.
	 */
	@Override
	public DisneySqliteOpenHelper get() {
		return Preconditions.checkNotNull(DisneySqliteOpenHelper.getInstance(contextProvider.get(), localeProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DisneySqliteOpenHelper> create(FacilityUIModule module, Provider<Context> contextProvider,
			Provider<DisneyLocale> localeProvider) {
		return new FacilityUIModule_ProvideSqliteOpenHelperFactory(module, contextProvider, localeProvider);
	}
}
