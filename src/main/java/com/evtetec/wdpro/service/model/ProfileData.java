/*
 * Carries a partial profile update. Each field is an Optional whose reference is null when the
 * field was never set. ProfileDataBuilder normalises input in its setters: empty strings become
 * absent and empty lists are ignored. build then copies the builder's fields into a new instance.
 * The getters unwrap both a null field and an absent value to null, so callers cannot tell the two
 * apart. Several fields have no builder setter and stay null on built instances.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the profile fields to change. Fields that are not set stay null.
 */
public class ProfileData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Read and written under the JSON key region.
     */
    @SerializedName("region")
    private Optional<String> countryCode;
    private Optional<String> username;
    private Optional<String> email;
    private Optional<String> emailVerified;
    private Optional<String> gender;
    private Optional<String> dateOfBirth;
    private Optional<String> languagePreference;
    private Optional<String> status;
    private Optional<String> registrationDate;
    private Optional<String> ageBand;
    /**
     * Written under the key prefix, while getTitle and setTitle use the Java name.
     */
    @SerializedName("prefix")
    private Optional<String> title;
    private Optional<String> firstName;
    private Optional<String> middleName;
    private Optional<String> lastName;
    private Optional<String> suffix;
    private Optional<List<Address>> addresses;
    private Optional<List<Phone>> phones;
    private Optional<LoginType> loginType;
    private Optional<String> communicationPreference;
    private Optional<String> swid;
    private Optional<String> characterVal;

    /**
     * For supporting serialization
     */
    public ProfileData() {
    }

    public String getCommunicationPreference() {
        return unwrapOptional(communicationPreference);
    }

    public String getDateOfBirth() {
        return unwrapOptional(dateOfBirth);
    }

    public String getGender() {
        return unwrapOptional(gender);
    }

    public String getAgeBand() {
        return unwrapOptional(ageBand);
    }

    public String getEmail() {
        return unwrapOptional(email);
    }

    public String getStatus() {
        return unwrapOptional(status);
    }

    public String getCountryCode() {
        return unwrapOptional(countryCode);
    }

    public LoginType getLoginType() {
        return unwrapOptional(loginType);
    }

    public String getTitle() {
        return unwrapOptional(title);
    }

    public String getFirstName() {
        return unwrapOptional(firstName);
    }

    public String getMiddleName() {
        return unwrapOptional(middleName);
    }

    public String getLastName() {
        return unwrapOptional(lastName);
    }

    public String getSuffix() {
        return unwrapOptional(suffix);
    }

    public List<Address> getAddresses() {
        return unwrapOptional(addresses);
    }

    public List<Phone> getPhones() {
        return unwrapOptional(phones);
    }

    public String getRegistrationDate() {
        return unwrapOptional(registrationDate);
    }

    public String getUsername() {
        return unwrapOptional(username);
    }

    public String getLanguagePreference() {
        return unwrapOptional(languagePreference);
    }

    public String getSwid() {
        return unwrapOptional(swid);
    }

    public String getEmailVerified() {
        return unwrapOptional(emailVerified);
    }

    public String getCharacterVal() {
        return unwrapOptional(characterVal);
    }

    /**
     * Gives null both for a field that was never set (a null reference) and for an absent value.
     * For example, getEmail returns null after setEmail(""), null when setEmail was never called,
     * and the address otherwise.
     */
    private <T> T unwrapOptional(Optional<T> wrapped) {
        return wrapped != null ? wrapped.orNull() : null;
    }

    /**
     * Builder class used to construct {@link ProfileData} object instances. This builder is not thread safe.
     */
    public static class ProfileDataBuilder {

        /**
         * Each field stays null until its setter runs, and build copies the references as they
         * are, so unset fields remain null on the result.
         */
        private Optional<String> countryCode;
        private Optional<String> username;
        private Optional<String> email;
        private Optional<String> gender;
        private Optional<String> dateOfBirth;
        private Optional<String> languagePreference;
        private Optional<String> title;
        private Optional<String> firstName;
        private Optional<String> middleName;
        private Optional<String> lastName;
        private Optional<String> suffix;
        private Optional<List<Address>> addresses;
        private Optional<List<Phone>> phones;
        private Optional<LoginType> loginType;

        public ProfileDataBuilder setUsername(String username) {
            this.username = wrapOptionalString(username);
            return this;
        }

        public ProfileDataBuilder setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = wrapOptionalString(dateOfBirth);
            return this;
        }

        public ProfileDataBuilder setGender(String gender) {
            this.gender = wrapOptionalString(gender);
            return this;
        }

        public ProfileDataBuilder setEmail(String email) {
            this.email = wrapOptionalString(email);
            return this;
        }

        public ProfileDataBuilder setCountryCode(String countryCode) {
            this.countryCode = wrapOptionalString(countryCode);
            return this;
        }

        public ProfileDataBuilder setLanguagePreference(String languagePreference) {
            this.languagePreference = wrapOptionalString(languagePreference);
            return this;
        }

        public ProfileDataBuilder setTitle(String title) {
            this.title = wrapOptionalString(title);
            return this;
        }

        public ProfileDataBuilder setFirstName(String firstName) {
            this.firstName = wrapOptionalString(firstName);
            return this;
        }

        public ProfileDataBuilder setMiddleName(String middleName) {
            this.middleName = wrapOptionalString(middleName);
            return this;
        }

        public ProfileDataBuilder setLastName(String lastName) {
            this.lastName = wrapOptionalString(lastName);
            return this;
        }

        public ProfileDataBuilder setSuffix(String suffix) {
            this.suffix = wrapOptionalString(suffix);
            return this;
        }

        /**
         * A null or empty list leaves any earlier value in place instead of clearing it. A
         * non-empty list is stored as the caller's own list, not a copy.
         */
        public ProfileDataBuilder setAddresses(List<Address> addresses) {
            if (addresses != null && !addresses.isEmpty()) {
                this.addresses = Optional.fromNullable(addresses);
            }
            return this;
        }

        /**
         * Keeps each phone that has a number as it is. A phone with no number but an id becomes an
         * id-only Phone, and a phone with neither is dropped. For example, [number 123; id a with
         * no number; no id and no number] becomes the first phone plus Phone(a, null, null, null).
         */
        public ProfileDataBuilder setPhones(List<Phone> phones) {
            if (phones != null && !phones.isEmpty()) {
                List<Phone> filteredPhones = new ArrayList<>();

                for (Phone phone : phones) {
                    if (!Strings.isNullOrEmpty(phone.getNumber())) {
                        filteredPhones.add(phone);
                    } else if (!Strings.isNullOrEmpty(phone.getId())) {
                        // getId may return the legacy id, but the copy stores it as its GUID, with
                        // number, type and preferred all null.
                        filteredPhones.add(new Phone(phone.getId(), null, null, null));
                    }
                }

                // Skips setting an empty result, so a list of only blank phones acts like no call
                // and keeps any earlier phones.
                if (!filteredPhones.isEmpty()) {
                    this.phones = Optional.fromNullable(filteredPhones);
                }
            }
            return this;
        }

        /**
         * A null login type leaves the earlier value in place.
         */
        public ProfileDataBuilder setLoginType(LoginType loginType) {
            if (loginType != null) {
                this.loginType = Optional.fromNullable(loginType);
            }
            return this;
        }

        /**
         * Turns both "" and null into absent; only non-empty strings, including whitespace-only
         * ones, become present. Unlike the list setters, passing null or "" replaces an earlier
         * value with absent.
         */
        private Optional<String> wrapOptionalString(String original) {
            return original != null && original.isEmpty() ? Optional.<String>absent() : Optional.fromNullable(original);
        }

        /**
         * This method constructs a {@link ProfileData} instance. once built, objects cannot be changed further.
         *
         * @return the profile data object with all fields populated.
         */
        public ProfileData build() {
            // Copies only the fourteen builder fields. status, registrationDate, ageBand,
            // emailVerified, communicationPreference, swid and characterVal stay null.
            ProfileData profile = new ProfileData();
            // The Optional references are shared with the builder. Because Optional is immutable,
            // a later setter call on the builder swaps the builder's reference without touching
            // this instance. The addresses list, however, is still the caller's list.
            profile.username = username;
            profile.dateOfBirth = dateOfBirth;
            profile.gender = gender;
            profile.email = email;
            profile.countryCode = countryCode;
            profile.languagePreference = languagePreference;
            profile.title = title;
            profile.firstName = firstName;
            profile.middleName = middleName;
            profile.lastName = lastName;
            profile.suffix = suffix;
            profile.addresses = addresses;
            profile.phones = phones;
            profile.loginType = loginType;
            return profile;
        }
    }

    /**
     * Serialized as lowercase mobile and email.
     */
    public enum LoginType {
        @SerializedName("mobile") MOBILE, @SerializedName("email") EMAIL
    }
}
