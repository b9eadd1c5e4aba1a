/*
 * Holds the body of a profile update request and a builder that assembles it. The builder starts
 * from an existing Profile but takes only its etag, so every profile value to send must be set
 * through the chained setters. Those setters forward to a ProfileData builder, while the
 * subscription and legal-assertion lists are held on the builder itself. build() creates the body,
 * builds the ProfileData at that moment, and copies the etag and both lists into it. The only
 * value read back from the body is its addresses, which come from the built ProfileData.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Guest data, use this to populate your modify profile request.
 */
public class ProfileGuestBody implements GuestBody , Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("profile")
    private ProfileData profileData;

    /**
     * Serialized as "marketing". It stays null, not an absent Optional, when the builder never
     * received a non-empty list.
     */
    @SerializedName("marketing")
    private Optional<List<Subscription>> subscriptions;

    /**
     * Copied from the Profile handed to the builder, so the request carries the etag of the
     * profile it was built from.
     */
    private String etag;

    private Optional<List<String>> legalAssertions;

    /**
     * Private, so instances come only from the builder's build().
     */
    private ProfileGuestBody() {

    }

    public List<Address> getAddresses() {
        return profileData.getAddresses();
    }

    public static class ProfileGuestBodyBuilder {

        private ProfileData.ProfileDataBuilder profileDataBuilder;

        private Optional<List<Subscription>> subscriptions;

        private Optional<List<String>> legalAssertions;

        private String etag;

        /**
         * Only profile.getEtag() is read here. Names, addresses and the profile's other values are
         * not copied, so each value to send must be set explicitly.
         */
        public ProfileGuestBodyBuilder(Profile profile) {
            this.etag = profile.getEtag();
            this.profileDataBuilder = new ProfileData.ProfileDataBuilder();
        }

        public ProfileGuestBodyBuilder setGender(String gender) {
            profileDataBuilder.setGender(gender);
            return this;
        }

        public ProfileGuestBodyBuilder setDateOfBirth(String dob) {
            profileDataBuilder.setDateOfBirth(dob);
            return this;
        }

        public ProfileGuestBodyBuilder setEmail(String email) {
            profileDataBuilder.setEmail(email);
            return this;
        }

        public ProfileGuestBodyBuilder setTitle(String title) {
            profileDataBuilder.setTitle(title);
            return this;
        }

        public ProfileGuestBodyBuilder setFirstName(String firstName) {
            profileDataBuilder.setFirstName(firstName);
            return this;
        }

        public ProfileGuestBodyBuilder setMiddleName(String middleName) {
            profileDataBuilder.setMiddleName(middleName);
            return this;
        }

        public ProfileGuestBodyBuilder setLastName(String lastName) {
            profileDataBuilder.setLastName(lastName);
            return this;
        }

        public ProfileGuestBodyBuilder setSuffix(String suffix) {
            profileDataBuilder.setSuffix(suffix);
            return this;
        }

        public ProfileGuestBodyBuilder setAddresses(List<Address> addresses) {
            profileDataBuilder.setAddresses(addresses);
            return this;
        }

        public ProfileGuestBodyBuilder setPhones(List<Phone> phones) {
            profileDataBuilder.setPhones(phones);
            return this;
        }

        /**
         * An empty list is ignored and leaves any earlier value in place, while a non-empty list
         * is wrapped in a present Optional. A null list throws NullPointerException at isEmpty
         * before fromNullable is reached.
         */
        public ProfileGuestBodyBuilder setSubscriptions(List<Subscription> subscriptions) {
            if (!subscriptions.isEmpty()) {
                this.subscriptions = Optional.fromNullable(subscriptions);
            }
            return this;
        }

        /**
         * Follows the same rule as setSubscriptions: an empty list is skipped, a non-empty one is
         * wrapped, and null throws at isEmpty.
         */
        public ProfileGuestBodyBuilder setLegalAssertions(List<String> legalAssertions) {
            if (!legalAssertions.isEmpty()) {
                this.legalAssertions = Optional.fromNullable(legalAssertions);
            }
            return this;
        }

        public ProfileGuestBodyBuilder setUsername(String username) {
            profileDataBuilder.setUsername(username);
            return this;
        }

        public ProfileGuestBodyBuilder setCountryCode(String countryCode) {
            profileDataBuilder.setCountryCode(countryCode);
            return this;
        }

        public ProfileGuestBodyBuilder setLanguagePreference(String languagePreference) {
            profileDataBuilder.setLanguagePreference(languagePreference);
            return this;
        }

        /**
         * Each call creates a new body and calls profileDataBuilder.build() again. Bodies built
         * from the same builder share the same two list Optionals.
         */
        public ProfileGuestBody build() {

            ProfileGuestBody profileBody = new ProfileGuestBody();

            profileBody.etag = etag;
            profileBody.profileData = profileDataBuilder.build();
            profileBody.subscriptions = subscriptions;
            profileBody.legalAssertions = legalAssertions;

            return profileBody;
        }
    }
}
