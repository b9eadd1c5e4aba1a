/*
 * Picks the location text for a finder item from its ancestor names. The constructor keeps only
 * the theme parks from the injected properties and fails when there are none. getLocationString
 * then chooses the single-park or multi-park form by that count. Each static helper lists ancestor
 * names in priority order for FinderAdapterUtils.either, ending with an empty string.
 */
package com.evtetec.wdpro.facilityui.business;

import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.PropertyUtil;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

/**
 * This rule is responsible for returning the location string for the item depending upon number of
 * parks
 */
public final class FacilityLocationRule {

    public List<Property> themeParks;

    @Inject
    public FacilityLocationRule(List<Property> properties) {
        themeParks = PropertyUtil.getThemeParks(properties);

        if (themeParks.isEmpty()) {
            // Throwing here aborts construction, so a setup without theme parks fails when the
            // rule is built rather than on first display.
            throw new IllegalStateException("App has no theme parks");
        }
    }

    public final String getLocationString(FinderItem facility) {

        // Items grouping several related facilities show no location
        if (facility instanceof FacilityFinderItem && ((FacilityFinderItem) facility).relatedFacilities > 1) {
            return "";
        } else if (themeParks.size() == 1) {
            // With one park, the land comes first among the candidates, then entertainment venue,
            // resort and theme park.
            return getLocationForSinglePark(facility);
        } else {
            // With several parks, the park name leads and no land line is added, because hasLand
            // is false.
            return getLocationForMultiParks(facility, false);
        }
    }

    public static String getLocationForMultiParks(FinderItem facility, boolean hasLand) {
        String parkName = facility.getAncestorThemePark();
        // The land goes on a second line only when hasLand is set and both names are non-empty;
        // park P and land L give P, a line break, then L.
        if (hasLand && !Strings.isNullOrEmpty(facility.getAncestorThemePark()) && !Strings.isNullOrEmpty(facility.getAncestorLand())) {
            parkName = facility.getAncestorThemePark() + "\n" + facility.getAncestorLand();
        }
        return FinderAdapterUtils.either(new String[]{parkName, facility.getAncestorResort(), facility.getAncestorEntertainmentVenue(), facility.getAncestorWaterPark(), facility.getAncestorResortArea(), ""});
    }

    public static String getLocationForSinglePark(FinderItem facility) {
        return FinderAdapterUtils.either(new String[]{facility.getAncestorLand(), facility.getAncestorEntertainmentVenue(), facility.getAncestorResort(), facility.getAncestorThemePark(), ""});
    }
}
