/*
 * Fetches the wait times for one destination from the remote service and returns them as a result
 * list. The constructor stores the HTTP client, the environment that supplies the base URL and the
 * locale whose region is sent with each request. retrieveWaitTimesForDestination builds one GET
 * request from these and copies the response entries into the result.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.dash.ResultList;
import com.evtetec.wdpro.facility.dto.WaitTimeResponseDTO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

public final class FacilityStatusRepositoryImpl implements FacilityStatusRepository {
    private final OAuthApiClient httpApiClient;
    private final FacilityEnvironment environment;
    private final DisneyLocale locale;

    @Inject
    public FacilityStatusRepositoryImpl(OAuthApiClient httpApiClient,
            FacilityEnvironment environment,
            DisneyLocale locale) {
        this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
        this.environment = Preconditions.checkNotNull(environment);
        this.locale = Preconditions.checkNotNull(locale);
    }

    @Override
    public final Result<WaitTimeInfo> retrieveWaitTimesForDestination(String destination)
            throws IOException {
        // A null destination fails here with IllegalArgumentException instead of producing a path
        // that ends in the text null.
        Preconditions.checkArgument(destination != null, "destination must not be null" );

        // For destination abc the path becomes explorer-service/public/wait-times/abc; Locale.US
        // keeps the formatting independent of the device locale.
        String path = String.format(Locale.US, "explorer-service/public/wait-times/%s", destination);
        WaitTimeResponseDTO payload = httpApiClient
                .get(environment.getServiceBaseUrl(), WaitTimeResponseDTO.class)
                .withPublicAuthentication()
                .appendEncodedPath(path)
                .withParam("region", locale.region)
                .acceptsJson()
                .setUrlEncodedContentType()
                .execute().payload;

        ResultList<WaitTimeInfo> result = new ResultList<WaitTimeInfo>();
        // success is true only when at least one entry came back, so an empty response gives an
        // empty result that is marked as failed.
        result.success = !payload.entries.isEmpty();

        if (result.success) {
            result.addAll(payload.entries);
        }

        return result;
    }
}
