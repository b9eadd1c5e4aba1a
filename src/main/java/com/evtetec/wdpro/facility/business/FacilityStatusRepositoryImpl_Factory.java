/*
 * Supplies FacilityStatusRepositoryImpl instances through dagger. create stores three providers,
 * and get pulls the HTTP client, environment and locale from them and hands them to the
 * constructor. The constructor's own null checks then reject any null value that a provider
 * returns.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityStatusRepositoryImpl_Factory implements Factory<FacilityStatusRepositoryImpl> {
    private final Provider<OAuthApiClient> httpApiClientProvider;
    private final Provider<FacilityEnvironment> environmentProvider;
    private final Provider<DisneyLocale> localeProvider;

    /**
     * Creates a new repository on every call; no instance is cached here.
     */
    public final FacilityStatusRepositoryImpl get() {
        return new FacilityStatusRepositoryImpl(this.httpApiClientProvider.get(), this.environmentProvider.get(), this.localeProvider.get());
    }

    /**
     * These asserts catch null providers only when assertions are enabled at runtime.
     */
    private FacilityStatusRepositoryImpl_Factory(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {
        assert httpApiClientProvider != null;
        this.httpApiClientProvider = httpApiClientProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
    }

    public static Factory<FacilityStatusRepositoryImpl> create(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {
        return new FacilityStatusRepositoryImpl_Factory(httpApiClientProvider, environmentProvider, localeProvider);
    }
}
