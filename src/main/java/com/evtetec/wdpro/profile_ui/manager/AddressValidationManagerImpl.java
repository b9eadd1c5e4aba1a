/*
 * Validates an address by calling the API client's US validation and wrapping the outcome in an
 * AddressValidationEvent instead of throwing.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.service.business.AddressValidationApiClient;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.AddressValidationResponse;

import java.io.IOException;

import javax.inject.Inject;

public final class AddressValidationManagerImpl implements AddressValidationManager {
    private AddressValidationApiClient addressValidationApiClient;

    @Inject
    public AddressValidationManagerImpl(AddressValidationApiClient addressValidationApiClient) {
        this.addressValidationApiClient = addressValidationApiClient;
    }

    @Override
    public final AddressValidationEvent validateAddress(Address address) {
        AddressValidationEvent ev = new AddressValidationEvent();
        // Only IOException is stored on the event; any unchecked exception from the client
        // propagates to the caller instead of being wrapped.
        try {
            AddressValidationResponse response = this.addressValidationApiClient.validateAddressUS(address);
            ev.setResult(response);
        } catch (IOException e) {
            ev.setException(e);
        }
        return ev;
    }
}
