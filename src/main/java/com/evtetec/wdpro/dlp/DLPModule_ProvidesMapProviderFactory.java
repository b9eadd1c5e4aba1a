/*
 * Exposes a GoogleMapProvider as the BaseMapProvider type. get fetches the GoogleMapProvider from
 * mapProvider and passes it through the static DLPModule.providesMapProvider, so code that asks
 * for a BaseMapProvider receives whatever that method returns for the Google provider.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.google.GoogleMapProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesMapProviderFactory implements Factory<BaseMapProvider> {
    private final DLPModule module;
    private final Provider<GoogleMapProvider> mapProvider;

    @Override
    public final BaseMapProvider get() {
        // A null from the module method ends in a NullPointerException carrying the message below,
        // so callers never see a null map provider.
        return (BaseMapProvider) Preconditions.checkNotNull(
                DLPModule.providesMapProvider(mapProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private DLPModule_ProvidesMapProviderFactory(DLPModule module, Provider<GoogleMapProvider> mapProvider) {
        assert module != null;
        this.module = module;
        assert mapProvider != null;
        this.mapProvider = mapProvider;
    }

    public static Factory<BaseMapProvider> create(DLPModule module, Provider<GoogleMapProvider> mapProvider) {
        return new DLPModule_ProvidesMapProviderFactory(module, mapProvider);
    }
}
