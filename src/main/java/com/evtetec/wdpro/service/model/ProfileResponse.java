/*
 * Models a profile service reply, which carries either an error or a data block holding the
 * profile, its etag and the marketing subscriptions. Each profile getter returns null when the
 * data block or the profile inside it is missing, so callers can read fields without checking the
 * structure first. getName and getAgeBand derive typed values from the raw ProfileData strings.
 * toUserBaseProfile then chains getName, getSwid and getAgeBand to produce the reduced base
 * profile.
 */
package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.httpclient.authentication.model.ServiceError;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.google.common.base.Enums;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This objects represents the response from profile services.
 */
public class ProfileResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private ServiceError error;

    private DataResponse data;

    /**
     * Private holder matching the nested "data" object of the reply. Its fields are reached only
     * through the outer getters.
     */
    private static class DataResponse implements Serializable {

        private static final long serialVersionUID = 1L;

        private ProfileData profile;

        private String etag;

        @SerializedName("marketing")
        private List<Subscription> subscriptions;
    }

    public String getEtag() {
        return data != null ? data.etag : null;
    }

    public String getUserName() {
        return data != null && data.profile != null ? data.profile.getUsername() : null;
    }

    public String getDateOfBirth() {
        return data != null && data.profile != null ? data.profile.getDateOfBirth() : null;
    }

    public String getGender() {
        return data != null && data.profile != null ? data.profile.getGender() : null;
    }

    public ProfileData.LoginType getLoginType() {
        return data != null && data.profile != null ? data.profile.getLoginType() : null;
    }

    public String getEmail() {
        return data != null && data.profile != null ? data.profile.getEmail() : null;
    }

    public String getLanguagePreference() {
        return data != null && data.profile != null ? data.profile.getLanguagePreference() : null;
    }

    public String getStatus() {
        return data != null && data.profile != null ? data.profile.getStatus() : null;
    }

    public String getCountryCode() {
        return data != null && data.profile != null ? data.profile.getCountryCode() : null;
    }

    /**
     * Builds a new PersonName on each call from the five name parts. The result is null only when
     * data or profile is missing, not when the name parts themselves are empty.
     */
    public PersonName getName() {
        return data != null && data.profile != null ? new PersonName(data.profile.getTitle(), data.profile.getFirstName(), data.profile.getMiddleName(),
                data.profile.getLastName(), data.profile.getSuffix()) : null;
    }

    public List<Address> getAddresses() {
        return data != null && data.profile != null ? data.profile.getAddresses() : null;
    }

    public List<Phone> getPhones() {
        return data != null && data.profile != null ? data.profile.getPhones() : null;
    }

    public String getRegistrationDate() {
        return data != null && data.profile != null ? data.profile.getRegistrationDate() : null;
    }

    public String getSwid() {
        return data != null && data.profile != null ? data.profile.getSwid() : null;
    }

    public ServiceError getError() {
        return error;
    }

    /**
     * The subscriptions live on the data block, yet this still returns null when the profile is
     * missing, even if a marketing list was sent.
     */
    public List<Subscription> getSubscriptions() {
        return data != null && data.profile != null ? data.subscriptions : null;
    }

    /**
     * The AgeBand constant named by the stored age band; null when there is none or it names no
     * constant.
     */
    public ClientConfiguration.AgeBand getAgeBand() {
        // Matching uses the exact constant name, so a stored "ADULT" gives AgeBand.ADULT while
        // "adult" gives null.
        return  (data != null && data.profile != null && data.profile.getAgeBand() != null) ? Enums.getIfPresent(ClientConfiguration.AgeBand.class, data.profile.getAgeBand()).orNull() :  null;
    }

    public String getCommunicationPreference() {
        return  (data != null && data.profile != null) ? data.profile.getCommunicationPreference() : null;
    }

    public String getCharacterVal(){
        return  (data != null && data.profile != null) ? data.profile.getCharacterVal() : null;
    }

    /**
     * Converts profile to minimum user profile.
     */
    public UserBaseProfile toUserBaseProfile() {
        // A null name leaves every name part null. adult is true only when getAgeBand returns
        // ADULT, so a missing or unrecognised age band yields false. The swid is null whenever the
        // profile is missing.
        PersonName personName = getName();
        return new UserBaseProfile.Builder<>().swid(getSwid()).title(personName == null ? null : personName.title.orNull()).
                firstName(personName == null ? null : personName.firstName.orNull()).middleName(personName == null ? null : personName.middleName.orNull()).
                lastName(personName == null ? null : personName.lastName.orNull()).suffix(personName == null ? null : personName.suffix.orNull()).
                adult(ClientConfiguration.AgeBand.ADULT.equals(getAgeBand())).build();
    }

}
