/*
 * Declares address validation as a UI event call that returns an event carrying either an
 * AddressValidationResponse or the failure.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.AddressValidationResponse;

public interface AddressValidationManager {
    @UIEvent
    AddressValidationEvent validateAddress(Address address);

    public static final class AddressValidationEvent extends ResponseEvent<AddressValidationResponse> {}
}
