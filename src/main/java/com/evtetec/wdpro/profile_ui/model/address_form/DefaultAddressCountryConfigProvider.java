/*
 * Builds four fixed address-form configurations in its constructor and serves them by country
 * code, falling back to the rest-of-world entry for any code it does not hold. Each entry starts
 * from Builder defaults and overrides only a few values. The map is filled once at construction
 * and only read afterwards.
 */
package com.evtetec.wdpro.profile_ui.model.address_form;

import java.util.HashMap;
import java.util.Map;

public final class DefaultAddressCountryConfigProvider implements AddressCountryConfigProvider {

    /**
     * Keys are AddressCountry codes, so the UK entry is stored under "GB".
     */
    private Map<String, AddressCountryConfig> configs = new HashMap<String, AddressCountryConfig>();

    public DefaultAddressCountryConfigProvider() {
        AddressCountryConfig.Builder usBuilder = new AddressCountryConfig.Builder();
        // US keeps all defaults (countryType US, zip length 5, phone minimum 10) and only turns on
        // the state field.
        usBuilder.stateFieldVisible = true;
        configs.put(AddressCountryConfig.AddressCountry.US.toString(), usBuilder.build());

        AddressCountryConfig.Builder caBuilder = new AddressCountryConfig.Builder();
        caBuilder.countryType = AddressCountryConfig.AddressCountry.CA;
        caBuilder.phoneMinCharacters = 12;
        caBuilder.zipCodeLength = 8;
        caBuilder.provincePickerFieldVisible = true;
        configs.put(AddressCountryConfig.AddressCountry.CA.toString(), caBuilder.build());

        // Because UK's code is "GB", a lookup with "GB" returns this entry with countryType UK,
        // while a lookup with "UK" finds no key and gets the rest-of-world entry.
        AddressCountryConfig.Builder ukBuilder = new AddressCountryConfig.Builder();
        ukBuilder.countryType = AddressCountryConfig.AddressCountry.UK;
        ukBuilder.phoneMinCharacters = 12;
        ukBuilder.zipCodeLength = 10;
        ukBuilder.countryStateVisible = true;
        configs.put(AddressCountryConfig.AddressCountry.UK.toString(), ukBuilder.build());

        AddressCountryConfig.Builder restOfWorldBuilder = new AddressCountryConfig.Builder();
        restOfWorldBuilder.countryType = AddressCountryConfig.AddressCountry.REST_OF_WORLD;
        restOfWorldBuilder.phoneMinCharacters = 12;
        restOfWorldBuilder.zipCodeLength = 10;
        restOfWorldBuilder.territoryFieldVisible = true;
        configs.put(AddressCountryConfig.AddressCountry.REST_OF_WORLD.toString(), restOfWorldBuilder.build());
    }

    /**
     * Returns the configuration for the given country code, falling back to the rest of world configuration.
     * 
     * @param countryCode
     *            String
     * @return AddressCountryConfig
     */
    @Override
    public final AddressCountryConfig getCountryConfigByCode(final String countryCode) {
        // HashMap.get returns null for any absent key, including null. For example, "FR" yields
        // null and falls through to the rest-of-world config, with zip length 10 and the territory
        // field visible.
        AddressCountryConfig addressCountryConfig = configs.get(countryCode);
        if (addressCountryConfig == null) {
            return configs.get(AddressCountryConfig.AddressCountry.REST_OF_WORLD.toString());
        } else {
            return addressCountryConfig;
        }
    }

}
