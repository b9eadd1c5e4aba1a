/*
 * Answers DetailScreenConfig requests with a GuestServiceDetailConfig taken from the injected
 * provider on every get call; the config type here is GuestServiceDetailConfig, not a
 * restroom-specific class. Instances come only from create.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideRestroomsConfigFactory implements Factory<DetailScreenConfig> {
    private final FacilityDetailModule module;
    private final Provider<GuestServiceDetailConfig> guestServiceDetailConfigProvider;

    @Override
    public final DetailScreenConfig get() {
        // A null config from the provider triggers a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(guestServiceDetailConfigProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private FacilityDetailModule_ProvideRestroomsConfigFactory(FacilityDetailModule facilityDetailModule,
            Provider<GuestServiceDetailConfig> provider) {
        // These asserts guard against null arguments only under -ea.
        assert facilityDetailModule != null;
        this.module = facilityDetailModule;
        assert provider != null;
        this.guestServiceDetailConfigProvider = provider;
    }

    public static Factory<DetailScreenConfig> create(FacilityDetailModule facilityDetailModule,
            Provider<GuestServiceDetailConfig> provider) {
        return new FacilityDetailModule_ProvideRestroomsConfigFactory(facilityDetailModule, provider);
    }
}
