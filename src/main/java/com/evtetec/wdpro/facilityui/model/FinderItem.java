/*
 * Read-only view of one finder entry: its identity, display text and images, ancestor names and
 * IDs, coordinates and facets. FacilityFilter matches entries on their ID, their ancestor IDs and
 * their facets' urlFriendlyId, and WaitTimesItemSorter orders them by name and ancestor names.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;

import java.io.Serializable;
import java.util.List;

public interface FinderItem extends Serializable {

    public String getId ();

    public String getName ();

    public FacilityType getFacilityType ();

    public String getSmallImageUrl ();

    public String getLargeImageUrl ();

    public Facility.FacilityDataType getType ();

    public String getDescription ();

    public String getAncestorThemePark ();

    public String getAncestorResort ();

    public String getAncestorResortArea ();

    public String getAncestorEntertainmentVenue ();

    public String getAncestorThemeParkId ();

    public String getAncestorWaterParkId ();

    public String getAncestorWaterPark ();

    public String getAncestorResortId ();

    public String getAncestorEntertainmentVenueId ();

    public String getAncestorFacilityId ();

    public String getAncestorFacilityName ();

    public boolean hasFastPass ();

    public double getLatitude ();

    public double getLongitude ();

    public String getAncestorLand ();

    public List<FacilityFacet> getFacets ();
}
