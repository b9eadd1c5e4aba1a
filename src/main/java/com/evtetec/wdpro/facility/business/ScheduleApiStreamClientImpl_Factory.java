/*
 * Supplies ScheduleApiStreamClientImpl instances through dagger. create stores five providers:
 * HTTP client, schedule parser handler, environment, time source and locale. Each get call asks
 * every provider once and passes the values to the constructor in that order, and the constructor
 * rejects nulls. Whether separate clients share a handler depends on the handler provider, since
 * no instance is cached here.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl.ScheduleParserHandler;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleApiStreamClientImpl_Factory implements Factory<ScheduleApiStreamClientImpl> {
    private final Provider<OAuthApiClient> httpApiClientProvider;
    private final Provider<ScheduleParserHandler> handlerProvider;
    private final Provider<FacilityEnvironment> environmentProvider;
    private final Provider<Time> timeProvider;
    private final Provider<DisneyLocale> localeProvider;

    /**
     * Each call yields a new client built from the current provider values.
     */
    public final ScheduleApiStreamClientImpl get() {
        return new ScheduleApiStreamClientImpl(this.httpApiClientProvider.get(), this.handlerProvider.get(), this.environmentProvider.get(), this.timeProvider.get(), this.localeProvider.get());
    }

    /**
     * The constructor is private, so instances come only through create; the asserts check the
     * providers only when assertions are enabled.
     */
    private ScheduleApiStreamClientImpl_Factory(Provider<OAuthApiClient> httpApiClientProvider, Provider<ScheduleParserHandler> handlerProvider, Provider<FacilityEnvironment> environmentProvider, Provider<Time> timeProvider, Provider<DisneyLocale> localeProvider) {
        assert httpApiClientProvider != null;
        this.httpApiClientProvider = httpApiClientProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
    }

    public static Factory<ScheduleApiStreamClientImpl> create(Provider<OAuthApiClient> httpApiClientProvider, Provider<ScheduleParserHandler> handlerProvider, Provider<FacilityEnvironment> environmentProvider, Provider<Time> timeProvider, Provider<DisneyLocale> localeProvider) {
        return new ScheduleApiStreamClientImpl_Factory(httpApiClientProvider, handlerProvider, environmentProvider, timeProvider, localeProvider);
    }
}
