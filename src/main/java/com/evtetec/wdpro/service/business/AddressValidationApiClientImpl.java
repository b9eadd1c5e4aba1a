/*
 * Validates a US postal address by sending one GET request to the validated-postal-address path of
 * the assembly service through the injected OAuthApiClient. validateAddressUSRequest copies the
 * Address fields into request parameters on a builder without sending it. validateAddressUS checks
 * its input, executes that builder and pairs the decoded payload with the address it was given.
 * The base URL is read from ProfileEnvironment each time a request is built.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.AddressValidationResponse;
import com.evtetec.wdpro.service.model.AddressValidationServiceResponse;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.google.common.base.Preconditions;

import java.io.IOException;

import javax.inject.Inject;

public final class AddressValidationApiClientImpl implements AddressValidationApiClient {
    private OAuthApiClient client;
    private BulkHttpApiClient bulkClient;
    private ProfileEnvironment environment;

    @Inject
    public AddressValidationApiClientImpl(OAuthApiClient apiClient, BulkHttpApiClient bulkClient,
                                          ProfileEnvironment environment) {
        this.client = apiClient;
        this.bulkClient = bulkClient;
        this.environment = environment;
    }

    /**
     * Builds the request but does not send it. It uses public rather than guest authentication and
     * sets line1, city, state-province, postal-code and country-code from the address.
     */
    private HttpApiClient.RequestBuilder<AddressValidationServiceResponse> validateAddressUSRequest(Address address) {

        HttpApiClient.RequestBuilder<AddressValidationServiceResponse> addressValidationCall =
            client.get(environment.getAssemblyServiceUrl(), AddressValidationServiceResponse.class)
            .withPublicAuthentication()
            .appendEncodedPath("validated-postal-address")
            .withParam("line1", address.getLine1())
            .withParam("city", address.getCity())
            .withParam("state-province", address.getStateOrProvince())
            .withParam("postal-code", address.getPostalCode())
            .withParam("country-code", address.getCountry())
            .setJsonContentType()
            .acceptsJson();

        // line2 is optional, so it is added only when present; the other five parameters above are
        // added whatever their values.
        if (address.getLine2() != null) {
            addressValidationCall.withParam("line2", address.getLine2());
        }

        return addressValidationCall;
    }

    @Override
    public final AddressValidationResponse validateAddressUS(Address address) throws IOException {
        // A null address fails here with NullPointerException before any request is built.
        Preconditions.checkNotNull(address);
        // Only the decoded payload is kept; any IOException from execute reaches the caller.
        AddressValidationServiceResponse addressResponse = validateAddressUSRequest(address).execute().payload;

        // The result pairs the submitted address with the service payload.
        return new AddressValidationResponse(address, addressResponse);

    }


}
