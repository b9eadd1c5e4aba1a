/*
 * Wraps a guest's affiliation list and answers whether any entry is an active partner affiliation.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class GuestAffiliations implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<GuestAffiliation> affiliations;
    private static final String STATUS_ACTIVE="ACTIVE";
    private static final String SUBTYPE_PARTNER="PARTNER";
    
    public static class GuestAffiliation implements Serializable {
    	private static final long serialVersionUID = 1L;
    	private String status;
    	private String subType;
    	
		public String getSubType() {
			return subType;
		}

		public String getStatus() {
			return status;
		}
    }

    /**
     * Substitutes an immutable empty list for a null field, so callers can iterate without a null
     * check.
     */
    public List<GuestAffiliation> getGuestAffiliations() {
        return affiliations != null ? affiliations : Collections.<GuestAffiliation>emptyList();
    }

    /**
     * True when at least one entry has status ACTIVE and subType PARTNER. A null or empty list
     * gives false, and because the constants sit on the left of equals, null status or subType
     * simply fail the match.
     */
    public boolean isMepPartner() {
        return affiliations != null && !affiliations.isEmpty()
                && Iterables.any(affiliations, new Predicate<GuestAffiliation>() {
                    @Override
                    public boolean apply(GuestAffiliation guestAffiliation) {
                        return STATUS_ACTIVE.equals(guestAffiliation.getStatus())
                        && SUBTYPE_PARTNER.equals(guestAffiliation.getSubType());
                    }
                });
    }
}
