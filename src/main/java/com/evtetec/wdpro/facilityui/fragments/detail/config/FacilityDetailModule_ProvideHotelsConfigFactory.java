/*
 * Hands out a HotelDetailConfig wherever a DetailScreenConfig is requested, fetching it from the
 * wrapped provider on every get call. Instances come only from the static create method, because
 * the constructor is private.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideHotelsConfigFactory implements Factory<DetailScreenConfig> {
    private final FacilityDetailModule module;
    private final Provider<HotelDetailConfig> hotelDetailConfigProvider;

    @Override
    public final DetailScreenConfig get() {
        // A null from the provider makes checkNotNull throw a NullPointerException with this
        // message, so callers never receive a null config.
        return Preconditions.checkNotNull(hotelDetailConfigProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private FacilityDetailModule_ProvideHotelsConfigFactory(FacilityDetailModule facilityDetailModule,
            Provider<HotelDetailConfig> provider) {
        assert facilityDetailModule != null;
        this.module = facilityDetailModule;
        assert provider != null;
        this.hotelDetailConfigProvider = provider;
    }

    public static Factory<DetailScreenConfig> create(FacilityDetailModule facilityDetailModule,
            Provider<HotelDetailConfig> provider) {
        return new FacilityDetailModule_ProvideHotelsConfigFactory(facilityDetailModule, provider);
    }
}
