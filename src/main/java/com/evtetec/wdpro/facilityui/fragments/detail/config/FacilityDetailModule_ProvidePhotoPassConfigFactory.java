/*
 * Provides a PhotoPassDetailConfig as a DetailScreenConfig, obtaining it from the wrapped provider
 * each time get runs. create is the public entry point; it forwards the module and provider to the
 * private constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvidePhotoPassConfigFactory implements Factory<DetailScreenConfig> {
    private final FacilityDetailModule module;
    private final Provider<PhotoPassDetailConfig> photoPassDetailConfigProvider;

    @Override
    public final DetailScreenConfig get() {
        // The return needs no cast because PhotoPassDetailConfig is assignable to
        // DetailScreenConfig; a null from the provider instead raises a NullPointerException with
        // this text.
        return Preconditions.checkNotNull(photoPassDetailConfigProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private FacilityDetailModule_ProvidePhotoPassConfigFactory(FacilityDetailModule facilityDetailModule,
            Provider<PhotoPassDetailConfig> provider) {
        assert facilityDetailModule != null;
        this.module = facilityDetailModule;
        assert provider != null;
        this.photoPassDetailConfigProvider = provider;
    }

    public static Factory<DetailScreenConfig> create(FacilityDetailModule facilityDetailModule,
            Provider<PhotoPassDetailConfig> provider) {
        return new FacilityDetailModule_ProvidePhotoPassConfigFactory(facilityDetailModule, provider);
    }
}
