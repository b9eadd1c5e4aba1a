package com.evtetec.wdpro.profile_ui.model.address_form;

/**
 * Looks up address form settings for a country code such as US or CA.
 */
public interface AddressCountryConfigProvider {
    /**
     * Returns the address form configuration for the given country code.
     * 
     * @param countryCode
     *            String
     * @return AddressCountryConfig
     */
    AddressCountryConfig getCountryConfigByCode(final String countryCode);
}
