/*
 * Works out at login which incremental registration steps a user still owes. The constructor reads
 * the login response's missing-item flags only when the response carries an error. It records
 * missing fields as string keys in mandatoryFieldsList and derives the summary flags from them.
 * onIncrementalRegistrationKidUser later overwrites that state with a fixed kid-user set, and
 * isMissing checks a key against the list.
 */
package com.evtetec.wdpro.profile_ui.utils;

import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.service.model.Profile;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**Describes certain extra requisites related to a logged user,
 *
 */
public class LoginRequisites implements Serializable{


    protected Profile profile;
    protected final String swid;
    /**
     * Final, so each branch of the constructor assigns it exactly once.
     */
    protected final boolean passwordUpgradeNeeded;
    protected List<String> mandatoryFieldsList;
    protected boolean mandatoryFieldsMissing;
    protected boolean securityQuestionsMissing;
    protected boolean legalAcceptanceMissing;
    protected boolean incRegistrationRequired;

    public LoginRequisites(Profile profile, LoginResponse loginResponse, boolean isUserInPark) {
        this.profile = profile;
        this.swid = loginResponse.getSwid();
        // The list starts empty, so when the response has no error, isMissing is false for every
        // key.
        this.mandatoryFieldsList = new ArrayList<String>();
        // Only update the fields if an error was received.
        if(loginResponse.getError() != null){
        	// A password upgrade is never requested while the user is in the park, whatever the
        	// response says.
        	this.passwordUpgradeNeeded = !isUserInPark && loginResponse.isPasswordUpgradeNeeded();
            this.legalAcceptanceMissing = loginResponse.isLegalAcceptanceMissing();

            // Add missing mandatory fields
            if (loginResponse.isFirstNameMissing() || loginResponse.isLastNameMissing()) {
                mandatoryFieldsList.add("NAME_MISSING_OR_INCOMPLETE");
            }
            if (loginResponse.isDOBMissing()) {
                mandatoryFieldsList.add("BIRTHDATE_MISSING");
            }
            
            if (loginResponse.isAddressMissing()) {
                mandatoryFieldsList.add("profile.addresses");
            }
            
            if (loginResponse.isBillingAddressMissing()) {
                mandatoryFieldsList.add("profile.addresses.type.BILLING");
            }
        }
        else{
        	this.passwordUpgradeNeeded = false;
        	this.legalAcceptanceMissing = false;
        }

        if (profile.getSecurityQuestions() != null) {
            profile.getSecurityQuestions().isEmpty();
        }
        this.securityQuestionsMissing = false;
        // Only the name, birthdate and billing address keys count here. A response missing just
        // the general address adds profile.addresses to the list yet leaves this false.
        this.mandatoryFieldsMissing = this.isMissing("NAME_MISSING_OR_INCOMPLETE")
                || this.isMissing("BIRTHDATE_MISSING")
                || this.isMissing("profile.addresses.type.BILLING");

        // True when any single requirement is outstanding, e.g. legal acceptance alone is enough
        // even when all fields are present.
        this.incRegistrationRequired = mandatoryFieldsMissing
                || securityQuestionsMissing
                || legalAcceptanceMissing
                || passwordUpgradeNeeded;
    }

    /**
     * Called when a kid user logs in: marks legal acceptance, name and billing address
     * as missing and stores the updated profile.
     * @param profile user profile
     */
    public final void onIncrementalRegistrationKidUser(final Profile profile) {
        // Starts a fresh list, so keys added by the constructor, such as BIRTHDATE_MISSING, no
        // longer show as missing.
        this.mandatoryFieldsList = new ArrayList<String>();
        this.legalAcceptanceMissing = true;
        this.mandatoryFieldsList.add("NAME_MISSING_OR_INCOMPLETE");
        this.mandatoryFieldsList.add("profile.addresses.type.BILLING");
        this.securityQuestionsMissing = false;
        this.mandatoryFieldsMissing = true;
        // Forced true because legal acceptance and mandatory fields were just marked missing.
        this.incRegistrationRequired = true;
        this.profile = profile;
    }

    public final boolean isMandatoryFieldsMissing() {
        return mandatoryFieldsMissing;
    }

    public final boolean isSecurityQuestionsMissing() {
        return securityQuestionsMissing;
    }

    public final boolean isLegalAcceptanceMissing() {
        return legalAcceptanceMissing;
    }

    public final boolean isIncRegistrationRequired() {
        return incRegistrationRequired;
    }

    /**
     * Exact, case-sensitive match against the keys added above, e.g. NAME_MISSING_OR_INCOMPLETE.
     */
    public final boolean isMissing(String item) {
        return mandatoryFieldsList.contains(item);
    }

    public final Profile getProfile() {
        return profile;
    }

    public final String getSwid() {
        return swid;
    }

    public final boolean isPasswordUpgradeNeeded() {
        return this.passwordUpgradeNeeded;
    }

    @Override
    public String toString() {
        // Only the four summary flags are printed; the profile, swid and field list are left out.
        return MoreObjects.toStringHelper(this)
                .add("mandatoryFieldsMissing", mandatoryFieldsMissing)
                .add("securityQuestionsMissing", securityQuestionsMissing)
                .add("legalAcceptanceMissing", legalAcceptanceMissing)
                .add("incRegistrationRequired", incRegistrationRequired)
                .toString();
    }
}
