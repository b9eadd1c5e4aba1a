/*
 * Exposes a HotelAddressDelegateAdapter as a DelegateAdapter. The factory is built only through
 * create and keeps the provider it was given. get asks that provider afresh on each call, so this
 * class holds no adapter of its own.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.HotelAddressDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideHotelAddressAdapterFactory implements Factory<DelegateAdapter> {
    private final FacilityDetailModule module;
    private final Provider<HotelAddressDelegateAdapter> hotelAddressDelegateAdapterProvider;

    private FacilityDetailModule_ProvideHotelAddressAdapterFactory(FacilityDetailModule module,
            Provider<HotelAddressDelegateAdapter> hotelAddressDelegateAdapterProvider) {
        // This is checked only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert hotelAddressDelegateAdapterProvider != null;
        this.hotelAddressDelegateAdapterProvider = hotelAddressDelegateAdapterProvider;
    }

    @Override
    public DelegateAdapter get() {
        // A null result becomes a NullPointerException carrying this message, and otherwise the
        // adapter is returned as given, cast to the return type.
        return (DelegateAdapter) Preconditions
                .checkNotNull(this.hotelAddressDelegateAdapterProvider.get(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DelegateAdapter> create(FacilityDetailModule module,
            Provider<HotelAddressDelegateAdapter> hotelAddressDelegateAdapterProvider) {
        return new FacilityDetailModule_ProvideHotelAddressAdapterFactory(module, hotelAddressDelegateAdapterProvider);
    }
}
