/*
 * Delivers a RecreationDetailConfig wherever a DetailScreenConfig is needed, pulling it from the
 * injected provider on each get call. Use create to build one, because the constructor is private.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideRecreationConfigFactory implements Factory<DetailScreenConfig> {
    private final FacilityDetailModule module;
    private final Provider<RecreationDetailConfig> recreationDetailConfigProvider;

    @Override
    public final DetailScreenConfig get() {
        // checkNotNull throws a NullPointerException with this message when the provider yields
        // null, so get never returns null.
        return Preconditions.checkNotNull(recreationDetailConfigProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private FacilityDetailModule_ProvideRecreationConfigFactory(FacilityDetailModule facilityDetailModule,
            Provider<RecreationDetailConfig> provider) {
        // Null arguments are caught here only when assertions are enabled.
        assert facilityDetailModule != null;
        this.module = facilityDetailModule;
        assert provider != null;
        this.recreationDetailConfigProvider = provider;
    }

    public static Factory<DetailScreenConfig> create(FacilityDetailModule facilityDetailModule,
            Provider<RecreationDetailConfig> provider) {
        return new FacilityDetailModule_ProvideRecreationConfigFactory(facilityDetailModule, provider);
    }
}
