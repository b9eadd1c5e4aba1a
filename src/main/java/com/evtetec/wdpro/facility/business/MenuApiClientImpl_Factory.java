/*
 * Supplies MenuApiClientImpl instances through dagger. create keeps the client and environment
 * providers, and each get call asks both for a value and passes them to the injected constructor,
 * which throws if either value is null.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuApiClientImpl_Factory implements Factory<MenuApiClientImpl> {
    private final Provider<OAuthApiClient> clientProvider;
    private final Provider<FacilityEnvironment> environmentProvider;

    /**
     * Returns a new instance on each call, so any sharing comes from the providers rather than
     * from this factory.
     */
    public final MenuApiClientImpl get() {
        return new MenuApiClientImpl(this.clientProvider.get(), this.environmentProvider.get());
    }

    private MenuApiClientImpl_Factory(Provider<OAuthApiClient> clientProvider, Provider<FacilityEnvironment> environmentProvider) {
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
    }

    public static Factory<MenuApiClientImpl> create(Provider<OAuthApiClient> clientProvider, Provider<FacilityEnvironment> environmentProvider) {
        return new MenuApiClientImpl_Factory(clientProvider, environmentProvider);
    }
}
