/*
 * Exposes the injected Android SQLite open helper under the wrapper type by returning it as is.
 * This compiles only because the helper class is a subtype of the wrapper.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideSqliteOpenHelperWrapperFactory implements Factory<DisneySqliteOpenHelperWrapper> {
	private final FacilityUIModule module;
	private final Provider<DisneyAndroidSqliteOpenHelper> helperProvider;

	private FacilityUIModule_ProvideSqliteOpenHelperWrapperFactory(FacilityUIModule module,
			Provider<DisneyAndroidSqliteOpenHelper> helperProvider) {
		assert module != null;
		this.module = module;
		assert helperProvider != null;
		this.helperProvider = helperProvider;
	}

	/**
	 * No new wrapper object is built: the same instance the helper provider yields is returned
	 * after a null check, so its lifetime follows that provider's binding.
	 */
	@Override
	public DisneySqliteOpenHelperWrapper get() {
		return Preconditions.checkNotNull(helperProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DisneySqliteOpenHelperWrapper> create(FacilityUIModule module,
			Provider<DisneyAndroidSqliteOpenHelper> helperProvider) {
		return new FacilityUIModule_ProvideSqliteOpenHelperWrapperFactory(module, helperProvider);
	}
}
