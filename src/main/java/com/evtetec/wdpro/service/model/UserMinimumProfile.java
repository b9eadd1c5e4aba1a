/*
 * Extends the base user profile with an xid and an avatar. They are set through a builder that
 * adds those two values to the inherited ones, and each instance is tagged with a model version.
 */
package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.google.common.base.CharMatcher;

import java.io.Serializable;

public class UserMinimumProfile extends UserBaseProfile implements Serializable {

    private static final long serialVersionUID = -4244212511206581916L;

    private static final int MODEL_VERSION = 1;

    /**
     * Set from MODEL_VERSION on construction. A Java-deserialized instance keeps its stored value
     * instead, and isCurrentVersion compares against that.
     */
    private int modelVersion = MODEL_VERSION;

    private String xid;

    private Avatar avatar;

    public static class Builder extends UserBaseProfile.Builder<Builder> {
        private String xid;
        private Avatar avatar;

        public Builder xid(String xid) {
            this.xid = xid;
            return this;
        }

        public Builder avatar(Avatar avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Returns this subclass, whose constructor copies xid and avatar after the base
         * constructor has run.
         */
        @Override
        public UserMinimumProfile build() {
            return new UserMinimumProfile(this);
        }
    }

    private UserMinimumProfile(Builder builder) {
        super(builder);
        this.xid = builder.xid;
        this.avatar = builder.avatar;
    }

    public String getXid() {
        return xid;
    }

    public String getFormattedXid() {
        // Removes every hyphen, so "ab-12" gives "ab12"; a null xid stays null.
        return xid != null ? CharMatcher.isNot('-').retainFrom(xid) : xid;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public boolean isCurrentVersion() {
        return MODEL_VERSION == modelVersion;
    }

}
