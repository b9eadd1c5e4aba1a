/*
 * Adapts a FacilityFacet to the FilterItem interface, with the facet's URL-friendly id as the id
 * and its value as the value. Equality and hashing both ignore case and use the same three fields:
 * category, URL-friendly id and value. So two items wrapping different facet objects with the same
 * text match.
 */
package com.evtetec.wdpro.facilityui.model.finderfilter;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Preconditions;

/**
 * Facility filter item
 */
public final class FacilityFilterItem implements FilterItem {
    private FacilityFacet facilityFacet;

    /**
     * Constructor
     * @param facilityFacet {@link FacilityFacet}
     */
    public FacilityFilterItem(FacilityFacet facilityFacet) {
        // A null facet fails here, so later calls can use the facet without checks.
        this.facilityFacet = Preconditions.checkNotNull(facilityFacet);
    }

    @Override
    public final String getId() {
        return facilityFacet.getUrlFriendlyId();
    }

    @Override
    public final String getValue() {
        return facilityFacet.getValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FacilityFilterItem that = (FacilityFilterItem) o;
        String category = facilityFacet.getCategory();
        String itemId = facilityFacet.getUrlFriendlyId();
        String itemValue = facilityFacet.getValue();

        // Any null field on this item makes it unequal to every other instance, even one holding
        // the same nulls; only the identical object still matches through the identity check
        // above.
        return category != null && category.equalsIgnoreCase(that.facilityFacet.getCategory()) &&
                itemId != null && itemId.equalsIgnoreCase(that.facilityFacet.getUrlFriendlyId()) &&
                itemValue != null && itemValue.equalsIgnoreCase(that.facilityFacet.getValue());
    }

    @Override
    public final int hashCode() {
        int result = caseInsensitiveHash(facilityFacet.getCategory());
        result = 31 * result + caseInsensitiveHash(facilityFacet.getUrlFriendlyId());
        return 31 * result + caseInsensitiveHash(facilityFacet.getValue());
    }

    private static int caseInsensitiveHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Passing each char through upper and then lower case matches how equalsIgnoreCase
            // compares chars, so strings such as "Park" and "PARK" get the same hash.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

}
