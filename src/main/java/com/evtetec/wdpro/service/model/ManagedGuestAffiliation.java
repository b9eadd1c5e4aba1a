/*
 * Models a managed guest as a profile plus its list of affiliations, with nested types for the
 * profile and its structured name. None of the three classes has setters or declares a
 * constructor, so their private fields are filled by reflection, such as a JSON deserializer, and
 * are only read through the getters.
 */
package com.evtetec.wdpro.service.model;

import java.util.Collections;
import java.util.List;

public class ManagedGuestAffiliation {

    private ManagedGuestProfile profile;
    private List<Affiliations.Affiliation> affiliations;

    public ManagedGuestProfile getProfile() {
        return profile;
    }

    public List<Affiliations.Affiliation> getAffiliations() {
        // Falls back to an empty immutable list when affiliations were missing; getProfile has no
        // such fallback and may return null.
        return affiliations != null ? affiliations : Collections.<Affiliations.Affiliation>emptyList();
    }

    public static class ManagedGuestProfile {
        private String xid;
        private String guid;
        private String fullName;
        /**
         * Boxed, so an unknown age stays null rather than reading as 0.
         */
        private Integer age;
        private String status;
        private String avatarId;
        /**
         * Kept beside fullName; neither is derived from the other in this class.
         */
        private ManagedGuestProfileName name;

        public String getXid() {
            return xid;
        }

        public String getGuid() {
            return guid;
        }

        public ManagedGuestProfileName getManagedGuestProfileName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }

        public Integer getAge() {
            return age;
        }

        public String getStatus() {
            return status;
        }

        public String getAvatarId() {
            return avatarId;
        }
    }

    public static class ManagedGuestProfileName {
        private String title;
        private String firstName;
        private String lastName;
        private String middleName;
        private String suffix;

        public String getTitle() {
            return title;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getSuffix() {
            return suffix;
        }
    }
}
