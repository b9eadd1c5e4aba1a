/*
 * Wraps the legal documents that Gson reads from the JSON key entries.
 */
package com.evtetec.wdpro.service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class LegalDocuments implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("entries")
    private List<LegalDocument> legalDocumentsList;

    public List<LegalDocument> getLegalDocumentsList() {
        // Gives an empty immutable list when no entries were read, so callers can iterate without
        // a null check.
        return legalDocumentsList != null ? legalDocumentsList : Collections.<LegalDocument>emptyList();
    }

}
