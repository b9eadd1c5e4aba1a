/*
 * Models a phone number with an id, type, preferred flag, optional international prefix and
 * country code. Gson can fill the legacy id from the JSON key id, but both constructors store the
 * given id as the GUID. getId prefers the GUID and falls back to the legacy id.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>Represents a customer's phone number (home/mobile).</p>
 */
public class Phone implements Serializable {
    public static final String TYPE_MOBILE = "MOBILE";
    /**
     * The home type is stored as NIGHT, so type checks must compare against that string.
     */
    public static final String TYPE_HOME = "NIGHT";

    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private String phoneId;
    private String phoneGuid;
    private String number;
    private String type;
    private Boolean preferred;
    private String internationalPrefix;
    private String countryCode;

    @Deprecated // USE the other constructor for preferred
    public Phone(String id, String number, String type) {
        // Delegates with preferred set to true.
        this( id, number, type, true);
    }

    /**
     * Create a phone with the specified type.
     *
     * @param id     phone number id
     * @param number phone number
     * @param type   phone type
     * @param preferred true phone number is preferred
     */
    public Phone(String id, String number, String type, Boolean preferred) {
        // The id goes into phoneGuid and phoneId stays null, so getId returns this value.
        this.phoneGuid = id;
        this.number = number;
        this.type = type;
        this.preferred = preferred;
    }

    public String getId() {
        return phoneGuid != null ? phoneGuid : phoneId;
    }

    public String getPhoneGuid() {
        return phoneGuid;
    }

    public String getInternationalNumberWithPrefix() {
        // Prepends the prefix with no separator, so prefix 00 and number 123 give 00123. A null or
        // empty prefix returns the bare number.
        return !Strings.isNullOrEmpty(internationalPrefix) ? internationalPrefix + number : number;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    /**
     * Boxed and may be null, as on the id-only phones that
     * ProfileData.ProfileDataBuilder.setPhones creates.
     */
    public Boolean isPreferred() {
        return preferred;
    }

    public String getInternationalPrefix() {
        return internationalPrefix;
    }

    public void setInternationalPrefix(String internationalPrefix) {
        this.internationalPrefix = internationalPrefix;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
