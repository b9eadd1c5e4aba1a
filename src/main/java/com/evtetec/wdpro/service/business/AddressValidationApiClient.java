/*
 * Declares one operation that validates an Address as a US postal address and returns an
 * AddressValidationResponse, or throws IOException.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.AddressValidationResponse;

import java.io.IOException;

public interface AddressValidationApiClient {

    AddressValidationResponse validateAddressUS(Address address) throws IOException;

}
