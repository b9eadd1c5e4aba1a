/*
 * Pairs the address a caller submitted with the validation service's answer. The verdict, the
 * warning text and the corrected address all come from delegating to that answer.
 */
package com.evtetec.wdpro.service.model;

public class AddressValidationResponse {

    private AddressValidationServiceResponse serviceResponse;
    private Address originalAddress;

    /**
     * Neither argument is checked, and a null service response makes every public getter throw
     * NullPointerException.
     */
    public AddressValidationResponse(Address originalAddress, AddressValidationServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
        this.originalAddress = originalAddress;
    }

    public boolean isValidAddress() {
        return serviceResponse.isValidAddress();
    }

    public String getResponseValidationCode(){
        return serviceResponse.getResponseValidationCode();
    }

    /**
     * Builds a fresh Address on each call, so repeated calls give equal but distinct objects.
     */
    public Address getServerAddress() {
        return serviceResponse.getAddress();
    }


    private boolean checkEquals(String recovered, String original) {
        if (original == null && recovered == null) {
            return true;
        }

        if (original == null || recovered == null) {
            return false;
        }

        return original.equalsIgnoreCase(recovered);
    }

}
