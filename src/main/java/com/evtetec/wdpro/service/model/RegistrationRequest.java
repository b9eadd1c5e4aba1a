/*
 * Assembles the body of a registration request. Profile values go through chained setters into a
 * ProfileData builder, while the password, marketing subscriptions and legal assertions are kept
 * on the builder itself. build() creates the request, builds the ProfileData at that moment, and
 * places the password and both lists beside the profile rather than inside it. Unlike the profile
 * update body, there is no etag, and the lists are stored exactly as given, including null or
 * empty.
 */
package com.evtetec.wdpro.service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegistrationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private ProfileData profile;

    /**
     * Sent at the top level next to the profile, not inside ProfileData.
     */
    private String password;

    /**
     * Serialized as "marketing". It is null when the builder never set it.
     */
    @SerializedName("marketing")
    private List<Subscription> subscriptions;

    private List<String> legalAssertions;

    /**
     * Private, so the builder is the only way to create a request.
     */
    private RegistrationRequest() {

    }

    public static class RegistrationRequestBuilder {

        /**
         * Created together with the builder, so the setters can be called in any order before
         * build().
         */
        private ProfileData.ProfileDataBuilder profileDataBuilder = new ProfileData.ProfileDataBuilder();

        private String password;

        private List<Subscription> subscriptions;

        private List<String> legalAssertions;

        public RegistrationRequestBuilder setPhones(List<Phone> phones) {
            profileDataBuilder.setPhones(phones);
            return this;
        }

        /**
         * Login type can be set here but not on the profile update builder.
         */
        public RegistrationRequestBuilder setLoginType(ProfileData.LoginType loginType) {
            profileDataBuilder.setLoginType(loginType);
            return this;
        }

        public RegistrationRequestBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public RegistrationRequestBuilder setDateOfBirth(String dob) {
            profileDataBuilder.setDateOfBirth(dob);
            return this;
        }

        public RegistrationRequestBuilder setGender(String gender) {
            profileDataBuilder.setGender(gender);
            return this;
        }

        public RegistrationRequestBuilder setEmail(String email) {
            profileDataBuilder.setEmail(email);
            return this;
        }

        public RegistrationRequestBuilder setCountryCode(String countryCode) {
            profileDataBuilder.setCountryCode(countryCode);
            return this;
        }

        public RegistrationRequestBuilder setTitle(String title) {
            profileDataBuilder.setTitle(title);
            return this;
        }

        public RegistrationRequestBuilder setFirstName(String firstName) {
            profileDataBuilder.setFirstName(firstName);
            return this;
        }

        public RegistrationRequestBuilder setMiddleName(String middleName) {
            profileDataBuilder.setMiddleName(middleName);
            return this;
        }

        public RegistrationRequestBuilder setLastName(String lastName) {
            profileDataBuilder.setLastName(lastName);
            return this;
        }

        public RegistrationRequestBuilder setSuffix(String suffix) {
            profileDataBuilder.setSuffix(suffix);
            return this;
        }

        /**
         * The list is kept by reference, so later changes the caller makes to it show up when the
         * request is serialized.
         */
        public RegistrationRequestBuilder setSubscriptions(List<Subscription> subscriptions) {
            this.subscriptions = subscriptions;
            return this;
        }

        public RegistrationRequestBuilder setLegalAssertions(List<String> legalAssertions) {
            this.legalAssertions = legalAssertions;
            return this;
        }

        public RegistrationRequestBuilder setUsername(String username) {
            profileDataBuilder.setUsername(username);
            return this;
        }

        public RegistrationRequestBuilder setLanguagePreference(String languagePreference) {
            profileDataBuilder.setLanguagePreference(languagePreference);
            return this;
        }

        public RegistrationRequestBuilder setAddresses(List<Address> addresses) {
            profileDataBuilder.setAddresses(addresses);
            return this;
        }

        /**
         * Repeated calls give separate requests. Each has a freshly built ProfileData, but all
         * share the same list references.
         */
        public RegistrationRequest build() {

            RegistrationRequest registrationRequest = new RegistrationRequest();

            registrationRequest.password = password;
            registrationRequest.profile = profileDataBuilder.build();
            registrationRequest.subscriptions = subscriptions;
            registrationRequest.legalAssertions = legalAssertions;

            return registrationRequest;
        }

    }

}
