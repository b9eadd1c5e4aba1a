/*
 * Adapts a Facility into a FinderItem. Almost every getter forwards to the wrapped facility; only
 * the facets list, the facility type and the related-facility count are held here. The facets are
 * copied into an ImmutableList at construction, so later changes to the caller's list are not
 * seen. Equality and hashing use only the facility type and the facility.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class FacilityFinderItem implements FinderItem {
    private static final long serialVersionUID = 4845917894199714466L;
    public Facility facility;
    private final List<FacilityFacet> facets;
    public final FacilityType facilityType;
    /**
     * Stays 0 unless the four-argument constructor is used.
     */
    public int relatedFacilities;

    /**
     * Throws NullPointerException for a null facility, type or facet list; ImmutableList.copyOf
     * also throws if any element of the list is null.
     */
    public FacilityFinderItem (Facility facility, List<FacilityFacet> facilityFacets, FacilityType facilityType) {
        this.facility = Preconditions.checkNotNull(facility);
        this.facilityType = Preconditions.checkNotNull(facilityType);
        List<FacilityFacet> facetURIs = Preconditions.checkNotNull(facilityFacets);
        this.facets = ImmutableList.copyOf(facetURIs);
    }

    public FacilityFinderItem (Facility facility, List<FacilityFacet> facilityFacets, FacilityType facilityType,
                               int relatedFacilities) {
        // Chains to the three-argument constructor so that the same null checks and facet copy
        // apply before the count is set.
        this(facility, facilityFacets, facilityType);
        this.relatedFacilities = relatedFacilities;
    }

    public final String getId () {
        return this.facility.getId();
    }

    public final String getAncestorThemePark () {
        return this.facility.getAncestorThemePark();
    }

    public final String getAncestorResort () {
        return this.facility.getAncestorResort();
    }

    public final String getAncestorResortArea () {
        return this.facility.getAncestorResortArea();
    }

    public final String getAncestorEntertainmentVenue () {
        return this.facility.getAncestorEntertainmentVenue();
    }

    public final String getAncestorThemeParkId () {
        return this.facility.getAncestorThemeParkId();
    }

    public final String getAncestorWaterParkId () {
        return this.facility.getAncestorWaterParkId();
    }

    public final String getAncestorWaterPark () {
        return this.facility.getAncestorWaterPark();
    }

    public final String getAncestorResortId () {
        return this.facility.getAncestorResortId();
    }

    public final String getAncestorEntertainmentVenueId () {
        return this.facility.getAncestorEntertainmentVenueId();
    }

    public final String getAncestorFacilityName () {
        return this.facility.getAncestorFacilityName();
    }

    public final String getAncestorFacilityId () {
        return this.facility.getAncestorFacility();
    }

    public final boolean hasFastPass () {
        return this.facility.hasFastPass();
    }

    public final String getName () {
        return this.facility.getName();
    }

    public final FacilityType getFacilityType () {
        return this.facilityType;
    }

    /**
     * The small image is the facility's list image, and the large image further down is its detail
     * image.
     */
    public final String getSmallImageUrl () {
        return this.facility.getListImageUrl();
    }

    public final String getLargeImageUrl () {
        return this.facility.getDetailImageUrl();
    }

    public final Facility.FacilityDataType getType () {
        return this.facility.getType();
    }

    public final String getDescription () {
        return this.facility.getDescription();
    }

    public final double getLatitude () {
        return this.facility.getLatitude();
    }

    public final double getLongitude () {
        return this.facility.getLongitude();
    }

    public final String getAncestorLand () {
        return this.facility.getAncestorLand();
    }

    /**
     * Returns the immutable copy itself, so a caller that tries to modify it gets
     * UnsupportedOperationException.
     */
    public final List<FacilityFacet> getFacets () {
        return this.facets;
    }

    /**
     * Facets and relatedFacilities are ignored, so two items wrapping equal facilities with the
     * same type are equal even when their facet lists differ. Because facility is a public field,
     * assigning a new value to it changes both the equality and the hash code.
     */
    public final boolean equals (Object object) {
        boolean isEqual = true;
        if (this != object) {
            if (object != null && this.getClass() == object.getClass()) {
                FacilityFinderItem facilityFinderItem = (FacilityFinderItem) object;
                if (!Objects.equal(this.facilityType, facilityFinderItem.facilityType) || !Objects.equal(this
                        .facility, facilityFinderItem.facility)) {
                    isEqual = false;
                }
            } else {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public final int hashCode () {
        return Arrays.hashCode(new Object[]{this.facilityType, this.facility});
    }
}
