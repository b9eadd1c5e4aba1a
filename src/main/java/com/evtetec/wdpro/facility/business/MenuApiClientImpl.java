/*
 * Holds the HTTP client and environment that the menu client is built from. A null for either is
 * rejected with NullPointerException at construction.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Implementation of {@link MenuApiClient}.
 *
 */
public final class MenuApiClientImpl implements MenuApiClient {
    private final OAuthApiClient httpClient;
    private final FacilityEnvironment environment;

    /**
     * Both checks run before any assignment, so a failed check never leaves a partly built object.
     */
    @Inject
    public MenuApiClientImpl(OAuthApiClient client, FacilityEnvironment environment) {
        Preconditions.checkNotNull(client);
        Preconditions.checkNotNull(environment);

        this.httpClient = client;
        this.environment = environment;
    }

}
