/*
 * Supplies a ShopDetailConfig as a DetailScreenConfig by reading the injected provider on each get
 * call; create is the only way to obtain an instance.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideShoppingConfigFactory implements Factory<DetailScreenConfig> {
    private final FacilityDetailModule module;
    private final Provider<ShopDetailConfig> shopDetailConfigProvider;

    @Override
    public final DetailScreenConfig get() {
        // If the provider returns null, checkNotNull throws a NullPointerException with this
        // message, so callers can rely on a non-null config.
        return Preconditions.checkNotNull(shopDetailConfigProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private FacilityDetailModule_ProvideShoppingConfigFactory(FacilityDetailModule facilityDetailModule,
            Provider<ShopDetailConfig> provider) {
        // Null arguments pass silently unless assertions are enabled.
        assert facilityDetailModule != null;
        this.module = facilityDetailModule;
        assert provider != null;
        this.shopDetailConfigProvider = provider;
    }

    public static Factory<DetailScreenConfig> create(FacilityDetailModule facilityDetailModule,
            Provider<ShopDetailConfig> provider) {
        return new FacilityDetailModule_ProvideShoppingConfigFactory(facilityDetailModule, provider);
    }
}
