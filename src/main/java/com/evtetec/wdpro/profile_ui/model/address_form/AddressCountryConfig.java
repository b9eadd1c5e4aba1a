/*
 * Holds per-country limits and visibility flags for an address form. Values are set on a mutable
 * nested Builder whose package-visible fields start at defaults, then copied by build() into the
 * public fields of a new config. The enum's toString returns its country code rather than its
 * constant name, so a constant can serve directly as a lookup key.
 */
package com.evtetec.wdpro.profile_ui.model.address_form;

public final class AddressCountryConfig {

    /**
     * Enum with country codes value of each countries.
     */
    public enum AddressCountry {
        US("US"),
        CA("CA"),
        GB("GB"),
        /**
         * UK reuses the code "GB", so lookups keyed by code cannot tell UK from GB, and
         * UK.toString() returns "GB".
         */
        UK("GB"),
        REST_OF_WORLD("");

        private final String countryCode;

        private AddressCountry(String code) {
            countryCode = code;
        }

        /**
         * Returning the code instead of name() lets callers use AddressCountry.X.toString() as a
         * map key, as the default provider does.
         */
        @Override
        public final String toString() {
            return countryCode;
        }
    }

    /**
     * Callers in this package assign fields directly before calling build(). Fields left unset
     * keep these defaults, for example 30 characters per address line, 25 for city, a zip length
     * of 5 and a phone range of 10 to 12.
     */
    public static final class Builder {
        int addressLineOneLimit = 30;

        int addressLineTwoLimit = 30;

        int addressLineThreeLimit = 30;

        AddressCountry countryType = AddressCountry.US;

        int cityLimit = 25;

        int stateProvidenceCountyLimit = 28;

        int zipCodeLength = 5;

        int phoneLimit = 25;

        /**
         * The four visibility flags are plain booleans, so each is false unless set.
         */
        boolean territoryFieldVisible;

        boolean countryStateVisible;

        boolean provincePickerFieldVisible;

        boolean stateFieldVisible;

        int phoneMinCharacters = 10;

        int phoneMaxCharacters = 12;

        /**
         * Each call makes a new config from the builder's current fields, so changing the builder
         * afterwards does not alter configs already built.
         */
        public final AddressCountryConfig build() {
            return new AddressCountryConfig(this);
        }
    }

    public int addressLineOneLimit;

    public int addressLineTwoLimit;

    public int addressLineThreeLimit;

    public AddressCountry countryType;

    public int cityLimit;

    public int stateProvidenceCountyLimit;

    public int zipCodeLength;

    public int phoneLimit;

    public int phoneMinCharacters;

    public int phoneMaxCharacters;

    public boolean territoryFieldVisible;

    public boolean countryStateVisible;

    public boolean provincePickerFieldVisible;

    public boolean stateFieldVisible;

    /**
     * The private constructor means instances come only from Builder.build(), which copies all
     * fourteen builder fields once.
     */
    private AddressCountryConfig(Builder builder) {
        addressLineOneLimit = builder.addressLineOneLimit;
        addressLineTwoLimit = builder.addressLineTwoLimit;
        addressLineThreeLimit = builder.addressLineThreeLimit;
        countryType = builder.countryType;
        cityLimit = builder.cityLimit;
        stateProvidenceCountyLimit = builder.stateProvidenceCountyLimit;
        zipCodeLength = builder.zipCodeLength;
        phoneLimit = builder.phoneLimit;
        territoryFieldVisible = builder.territoryFieldVisible;
        countryStateVisible = builder.countryStateVisible;
        provincePickerFieldVisible = builder.provincePickerFieldVisible;
        stateFieldVisible = builder.stateFieldVisible;
        phoneMinCharacters = builder.phoneMinCharacters;
        phoneMaxCharacters = builder.phoneMaxCharacters;
    }

}
