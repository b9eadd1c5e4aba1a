package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facilityui.model.Property;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Utility class to provide helper method to calculate the properties.
 */
public final class PropertyUtil {

    /**
     * Get the theme park properties list.
     * @param properties
     *            properties list to check.
     * @return the theme parks.
     */
    public static List<Property> getThemeParks(List<Property> properties) {
        // Returns a new mutable list in input order. A property counts as a theme park when its
        // facility id contains "theme-park" anywhere.
        return Lists.newArrayList(Iterables.filter(properties, new Predicate<Property>() {
            @Override
            public boolean apply(final Property input) {
                return input.getFacilityId().contains("theme-park");
            }
        }));
    }

}
