/*
 * Holds a friends-and-family profile: the name parts inherited from the parent type plus gender,
 * age, date of birth, guest type and guest identifiers. The nested Builder collects these through
 * chained setters and is passed to the public constructor, which copies each builder field into a
 * final field. The builder itself has no build method.
 */
package com.evtetec.wdpro.service.model.fnf;

import com.evtetec.wdpro.service.model.Gender;
import com.evtetec.wdpro.service.model.GuestIdentifier;
import com.evtetec.wdpro.service.model.GuestType;
import com.evtetec.wdpro.service.model.PersonName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class FnFProfile extends PersonName implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Gender gender;

    /**
     * Age and date of birth are kept as strings, exactly as given to the builder.
     */
    private final String age;

    private final String dateOfBirth;

    private final GuestType guestType;

    private final List<GuestIdentifier> guestIdentifiers;

    public FnFProfile(final Builder builder) {
        super(builder);
        this.gender = builder.gender;
        this.age = builder.age;
        this.dateOfBirth = builder.dateOfBirth;
        this.guestType = builder.guestType;
        // Stores the list reference the builder was given, so later changes made to that list show
        // in this profile.
        this.guestIdentifiers = builder.guestIdentifiers;
    }

    public Gender getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public GuestType getGuestType() {
        return guestType;
    }

    public List<GuestIdentifier> getGuestIdentifiers() {
        // Returns an empty list instead of null when no identifiers were set, so callers can
        // iterate without a null check.
        return guestIdentifiers != null ? guestIdentifiers : Collections.<GuestIdentifier> emptyList();
    }

    public static class Builder extends PersonName.Builder {

        private Gender gender;

        private String age;

        private String dateOfBirth;

        private GuestType guestType;

        private List<GuestIdentifier> guestIdentifiers;

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public Builder setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }

        public Builder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder setGuestType(GuestType guestType) {
            this.guestType = guestType;
            return this;
        }

        public Builder setGuestIdentifiers(List<GuestIdentifier> guestIdentifiers) {
            this.guestIdentifiers = guestIdentifiers;
            return this;
        }
    }
}
