/*
 * Supplies FacilitySearchApiClientImpl instances through a dagger Factory. create wraps four
 * providers, and each later call to get asks every provider for a current value. It passes them to
 * the constructor in this order: HTTP client, facility repository, environment, locale. No
 * instance is cached here, so whether callers share dependencies depends only on what the
 * providers return.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilitySearchApiClientImpl_Factory implements Factory<FacilitySearchApiClientImpl> {
    private final Provider<OAuthApiClient> httpApiClientProvider;
    private final Provider<FacilityRepository> facilityRepositoryProvider;
    private final Provider<FacilityEnvironment> environmentProvider;
    private final Provider<DisneyLocale> localeProvider;

    /**
     * Builds a new instance on every call; the argument order must match the constructor's
     * parameter order.
     */
    public final FacilitySearchApiClientImpl get() {
        return new FacilitySearchApiClientImpl(this.httpApiClientProvider.get(), this.facilityRepositoryProvider.get(), this.environmentProvider.get(), this.localeProvider.get());
    }

    /**
     * The asserts run only when Java assertions are enabled, so a null provider is otherwise
     * stored and only fails later, inside get.
     */
    private FacilitySearchApiClientImpl_Factory(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityRepository> facilityRepositoryProvider, Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {
        assert httpApiClientProvider != null;
        this.httpApiClientProvider = httpApiClientProvider;
        assert facilityRepositoryProvider != null;
        this.facilityRepositoryProvider = facilityRepositoryProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
    }

    public static Factory<FacilitySearchApiClientImpl> create(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityRepository> facilityRepositoryProvider, Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {
        return new FacilitySearchApiClientImpl_Factory(httpApiClientProvider, facilityRepositoryProvider, environmentProvider, localeProvider);
    }
}
