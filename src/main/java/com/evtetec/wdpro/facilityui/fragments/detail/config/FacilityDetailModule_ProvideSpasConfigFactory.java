/*
 * Provides a SpaDetailConfig for DetailScreenConfig requests, taking it from the injected provider
 * on each get call. create forwards its arguments to the private constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideSpasConfigFactory implements Factory<DetailScreenConfig> {
    private final FacilityDetailModule module;
    private final Provider<SpaDetailConfig> spaDetailConfigProvider;

    @Override
    public final DetailScreenConfig get() {
        // A null from the provider is turned into a NullPointerException with this message rather
        // than returned.
        return Preconditions.checkNotNull(spaDetailConfigProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private FacilityDetailModule_ProvideSpasConfigFactory(FacilityDetailModule facilityDetailModule,
            Provider<SpaDetailConfig> provider) {
        // This assert only runs with -ea, so a null module is otherwise stored as is.
        assert facilityDetailModule != null;
        this.module = facilityDetailModule;
        assert provider != null;
        this.spaDetailConfigProvider = provider;
    }

    public static Factory<DetailScreenConfig> create(FacilityDetailModule facilityDetailModule,
            Provider<SpaDetailConfig> provider) {
        return new FacilityDetailModule_ProvideSpasConfigFactory(facilityDetailModule, provider);
    }
}
