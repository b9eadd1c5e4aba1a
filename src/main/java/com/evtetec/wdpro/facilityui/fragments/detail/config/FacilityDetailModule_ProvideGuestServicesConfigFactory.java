/*
 * Supplies the GuestServiceDetailConfig from its provider typed as a DetailScreenConfig. create
 * builds the factory, and each get reads from the provider and rejects null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideGuestServicesConfigFactory implements Factory<DetailScreenConfig> {
    private final FacilityDetailModule module;
    private final Provider<GuestServiceDetailConfig> guestServiceDetailConfigProvider;

    private FacilityDetailModule_ProvideGuestServicesConfigFactory(FacilityDetailModule module,
            Provider<GuestServiceDetailConfig> guestServiceDetailConfigProvider) {
        // This check is skipped when assertions are disabled, which leaves a null provider to fail
        // at get.
        assert module != null;
        this.module = module;
        assert guestServiceDetailConfigProvider != null;
        this.guestServiceDetailConfigProvider = guestServiceDetailConfigProvider;
    }

    @Override
    public DetailScreenConfig get() {
        // The cast converts to the declared return type. checkNotNull hands back the provider's
        // value unchanged when it is not null and throws NullPointerException with this message
        // otherwise.
        return (DetailScreenConfig) Preconditions.checkNotNull(this.guestServiceDetailConfigProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DetailScreenConfig> create(FacilityDetailModule module,
            Provider<GuestServiceDetailConfig> guestServiceDetailConfigProvider) {
        return new FacilityDetailModule_ProvideGuestServicesConfigFactory(module, guestServiceDetailConfigProvider);
    }
}
