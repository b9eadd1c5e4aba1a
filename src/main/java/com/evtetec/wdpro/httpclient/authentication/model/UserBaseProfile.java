/*
 * Holds a user's basic profile values, filled in only through the nested Builder: each chained
 * setter stores one value on the builder and returns the builder typed as T, and build copies all
 * eight values into a new profile through the protected constructor. A profile cannot be changed
 * after construction, since its fields are private and it has getters only.
 */
package com.evtetec.wdpro.httpclient.authentication.model;

import java.io.Serializable;

/**
 * The basic data of a signed-in user, from which the user data provider builds the app's own
 * user data.
 */
public class UserBaseProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    private String swid;
    private String title;
    private String firstName;
    private String middleName;
    private String lastName;
    private String suffix;
    private boolean adult;
    private String characterVal;

    /**
     * Copies the builder's values once, so setting them again on the same builder afterwards
     * leaves this profile as it was; a value never set stays null, or false for adult.
     */
    protected UserBaseProfile(Builder<?> builder) {
        this.swid = builder.swid;
        this.title = builder.title;
        this.firstName = builder.firstName;
        this.middleName = builder.middleName;
        this.lastName = builder.lastName;
        this.suffix = builder.suffix;
        this.adult = builder.adult;
        this.characterVal = builder.characterVal;
    }

    public String getSwid() {
        return swid;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    public boolean isAdult() {
        return adult;
    }

    public String getCharacterVal() {
        return characterVal;
    }

    /**
     * T is the builder's own type, so subclasses keep their type through the chained calls.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        private String swid;
        private String title;
        private String firstName;
        private String middleName;
        private String lastName;
        private String suffix;
        private boolean adult;
        private String characterVal;

        public T swid(String swid) {
            this.swid = swid;
            // The unchecked cast holds when T names the builder's own runtime class, as in a
            // subclass declared as extending Builder of itself; all eight setters end the same
            // way.
            return (T) this;
        }

        public T title(String title) {
            this.title = title;
            return (T) this;
        }

        public T firstName(String firstName) {
            this.firstName = firstName;
            return (T) this;
        }

        public T middleName(String middleName) {
            this.middleName = middleName;
            return (T) this;
        }

        public T lastName(String lastName) {
            this.lastName = lastName;
            return (T) this;
        }

        public T suffix(String suffix) {
            this.suffix = suffix;
            return (T) this;
        }

        public T adult(boolean adult) {
            this.adult = adult;
            return (T) this;
        }

        public T characterVal(String characterVal) {
            this.characterVal = characterVal;
            return (T) this;
        }

        /**
         * Always makes a plain UserBaseProfile; a subclass builder that must produce a subclass
         * profile has to override this and call that subclass's constructor.
         */
        public UserBaseProfile build() {
            return new UserBaseProfile(this);
        }
    }
}
