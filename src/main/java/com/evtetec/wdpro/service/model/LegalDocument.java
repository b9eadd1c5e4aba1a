/*
 * Holds one legal document's code and whether it was accepted, with the flag read from the JSON
 * key accepted.
 */
package com.evtetec.wdpro.service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LegalDocument implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String code;

    @SerializedName("accepted")
    private final boolean accepted;

    public LegalDocument(String code, boolean accepted) {
        this.code = code;
        this.accepted = accepted;
    }

    public String getCode() {
        return code;
    }

    public boolean isAccepted() {
        return accepted;
    }

    /**
     * Matches by suffix only, so any code ending in TOU counts; a null code throws
     * NullPointerException.
     */
    public boolean isTermsAndConditions() {
        return code.endsWith("TOU");
    }

    public boolean hasTermsAndConditionsBeenUpdated() {
        return false;
    }

}
