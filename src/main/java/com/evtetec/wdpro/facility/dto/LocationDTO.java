/*
 * A related location with a type and coordinates keyed by name. getCoordinateForKey picks one
 * coordinate by CoordinateKey, and FacilityDTO uses it to find the primary location. Its ancestor
 * lookup behaves exactly like FacilityDTO's.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.collect.Maps;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public final class LocationDTO {

    /**
     * Each constant's name field, which is distinct from Enum.name(), holds the coordinate type
     * string it matches, such as Guest Entrance.
     */
    public enum CoordinateKey {
        GUEST_ENTRANCE("Guest Entrance"),
        NORTH_EAST_BOUND("North East Bounds"),
        SOUTH_WEST_BOUND("South West Bounds");

        private static final Map<String, CoordinateKey> LOOKUP = Maps.newHashMap();

        static {
            for (final CoordinateKey t : EnumSet.allOf(CoordinateKey.class)) {
                LOOKUP.put(t.name, t);
            }
        }

        public String name;

        CoordinateKey(final String name) {
            this.name = name;
        }
    }
    public String id;
    public String name;
    private List<AncestorDTO> ancestors;
    String type;
    private List<Coordinate> coordinates;

    /**
     * Its type field is package-private and is read here by getCoordinateForKey.
     */
    public static final class Coordinate {
        String type;
        public double latitude;
        public double longitude;
    }

    public final String getAncestor(final FacilityDTO.DataFacilityType type) {
        if (type == null || ancestors == null) {
            return null;
        }

        for (AncestorDTO ancestorDTO : ancestors) {
            if (type.equals(ancestorDTO.type)) {
                return ancestorDTO.id;
            }
        }
        return null;
    }

    /**
     * Returns the first coordinate whose type equals the key's name field, or null when there are
     * no coordinates or none match.
     */
    public final Coordinate getCoordinateForKey(final CoordinateKey key) {
        if (coordinates != null) {
            for (Coordinate coordinate : coordinates) {
                if (key.name.equals(coordinate.type)) {
                    return coordinate;
                }
            }
        }
        return null;
    }
}
