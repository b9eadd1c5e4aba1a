/*
 * Looks up guest identifiers by type in a list of typed values. guid, swid and xid come from a
 * case-insensitive first-match search, and pernr entries serve both as a presence check and as a
 * filtered list.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.CharMatcher;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserIdentification implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String PERNR = "pernr";

    private List<GuestIdentifier> guestIdentifiers;

    public String getGuid() {
        return getGuestIdentifier("guid");
    }

    public String getSwid() {
        return getGuestIdentifier("swid");
    }

    public String getXid() {
        return getGuestIdentifier("xid");
    }

    public boolean isMep() {
        return getGuestIdentifier(PERNR) != null;
    }

    /**
     * Returns the value of the first identifier whose type matches, ignoring case. It returns null
     * when the list is null or nothing matches, and an identifier with a null type throws
     * NullPointerException when it is reached.
     */
    private String getGuestIdentifier(String type) {
        String value = null;
        if (guestIdentifiers != null) {
            for (GuestIdentifier guestIdentifier : guestIdentifiers) {
                if (guestIdentifier.getType().equalsIgnoreCase(type)) {
                    value = guestIdentifier.getValue();
                    break;
                }
            }
        }
        return value;
    }

    public String getFormattedXid() {
        String formattedXid = getXid();
        if (formattedXid != null) {
            // Removes every hyphen, so "ab-12-cd" becomes "ab12cd".
            formattedXid = CharMatcher.isNot('-').retainFrom(formattedXid);
        }
        return formattedXid;
    }

    public List<GuestIdentifier> getPernrs() {
        return filter(new Predicate<GuestIdentifier>() {
            @Override
            public boolean apply(GuestIdentifier guestIdentifier) {
                // Unlike isMep, this comparison is case-sensitive and skips null types. An
                // identifier typed "PERNR" therefore makes isMep true but is left out here.
                return guestIdentifier.getType() != null && guestIdentifier.getType().equals(PERNR);
            }
        });
    }

    private List<GuestIdentifier> filter(Predicate<GuestIdentifier> guestIdentifierPredicate) {
        // Always returns a new mutable list, which is empty when there are no identifiers.
        return guestIdentifiers == null ? new ArrayList<GuestIdentifier>()
                : Lists.newArrayList(Collections2.filter(guestIdentifiers, guestIdentifierPredicate));
    }
}
