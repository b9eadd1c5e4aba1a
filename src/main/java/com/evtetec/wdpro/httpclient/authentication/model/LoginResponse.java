/*
 * Models a sign-in answer held in the nested Data and Token classes. Every accessor checks each
 * level for null, so a response carrying only an error block reports isAuthenticated() as false
 * and returns null for the tokens and profile. All of the error questions read the single
 * ServiceError: hasCode() looks for any entry with a given code, and isMissing() looks for a
 * MISSING_VALUE entry that names one exact input.
 */
package com.evtetec.wdpro.httpclient.authentication.model;

import java.io.Serializable;

/**
 * The answer to a guest sign-in, a registration or a session renewal: the guest's tokens and
 * basic profile, and an error block. A refused sign-in carries only the error block; a granted
 * one may still list what the profile lacks (code MISSING_VALUE, by input name) or ask for a
 * password upgrade.
 */
public class LoginResponse implements ApiKeyError, Serializable {
    /**
     * The value is fixed, so serialized responses stay compatible as long as the fields keep their
     * shape.
     */
    private static final long serialVersionUID = 1L;

    private Data data;
    /**
     * This field is kept alongside data rather than in place of it, and it is the only field that
     * the hasCode() and isMissing() checks read.
     */
    private ServiceError error;

    private static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;

        private Token token;
        private UserBaseProfile profile;
    }

    private static final class Token implements Serializable {
        private static final long serialVersionUID = 1L;

        private String access_token;
        private String refresh_token;
        private String swid;
    }

    public ServiceError getError() {
        return error;
    }

    @Override
    public ServiceError getApiKeyErrorData() {
        // Returns the same object as getError(), exposed through the ApiKeyError interface.
        return error;
    }

    public boolean isAuthenticated() {
        // Only the access token decides the outcome. A response with an access token but no
        // refresh token still counts as authenticated, and getRefreshToken() then returns null.
        return data != null && data.token != null && data.token.access_token != null;
    }

    public String getAccessToken() {
        return isAuthenticated() ? data.token.access_token : null;
    }

    public String getRefreshToken() {
        return isAuthenticated() ? data.token.refresh_token : null;
    }

    /**
     * The swid in the token wins, and the profile's swid is used only when the token or its swid
     * is absent. For example, a token without a swid plus a profile that has one returns the
     * profile's value.
     */
    public String getSwid() {
        if (data == null) {
            return null;
        }
        if (data.token != null && data.token.swid != null) {
            return data.token.swid;
        }
        return data.profile != null ? data.profile.getSwid() : null;
    }

    public UserBaseProfile getProfile() {
        return data != null ? data.profile : null;
    }

    public boolean isAccountLocked() {
        return hasCode("AUTHORIZATION_ACCOUNT_LOCKED_OUT");
    }

    public boolean isAccountSecurityLocked() {
        return hasCode("AUTHORIZATION_ACCOUNT_SECURITY_LOCKED_OUT");
    }

    public boolean hasWrongCredentials() {
        return hasCode("AUTHORIZATION_CREDENTIALS");
    }

    public boolean isGatedAgeBand() {
        return hasCode("AUTHORIZATION_GATED_AGE_BAND");
    }

    public boolean isPasswordUpgradeNeeded() {
        return hasCode("PASSWORD_UPGRADE_NEEDED");
    }

    /**
     * True for a MISSING_VALUE entry whatever input it names; the is...Missing methods below
     * narrow the check to one input.
     */
    public boolean areMandatoryFieldsMissing() {
        return hasCode("MISSING_VALUE");
    }

    public boolean isFirstNameMissing() {
        return isMissing("profile.firstName");
    }

    public boolean isLastNameMissing() {
        return isMissing("profile.lastName");
    }

    public boolean isDOBMissing() {
        return isMissing("profile.dateOfBirth");
    }

    public boolean isAddressMissing() {
        return isMissing("profile.addresses");
    }

    public boolean isBillingAddressMissing() {
        // The input name is matched exactly, so an entry naming only profile.addresses does not
        // count as a missing billing address, and the reverse holds too.
        return isMissing("profile.addresses.type.BILLING");
    }

    public boolean isLegalAcceptanceMissing() {
        return isMissing("legalAssertions");
    }

    private boolean hasCode(String code) {
        return error != null && error.getErrorByCode(code) != null;
    }

    private boolean isMissing(String inputName) {
        if (error != null) {
            // The loop returns true at the first entry that has both code MISSING_VALUE and
            // exactly this input name; with no error block, the answer is false.
            for (ServiceError.ErrorEntry entry : error.getErrors()) {
                if ("MISSING_VALUE".equals(entry.getCode()) && inputName.equals(entry.getInputName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
