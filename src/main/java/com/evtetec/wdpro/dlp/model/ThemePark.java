/*
 * Lists the two theme parks as Property values; each constant carries a name string resource, a
 * facility id and a drawable resource, and the Property getters return the name and facility id.
 */
package com.evtetec.wdpro.dlp.model;

import com.evtetec.wdpro.facilityui.model.Property;

import fr.disneylandparis.android.R;

public enum ThemePark implements Property {

    /**
     * Facility ids follow the resort pattern but with entityType=theme-park instead of resort.
     */
    DISNEYLAND_PARK(R.string.park_name_disneyland, "P1;entityType=theme-park;destination=dlp", R.drawable.parkhours_dlp),
    WALT_DISNEY_STUDIOS_PARK(R.string.park_name_walt_disney_studios, "P2;entityType=theme-park;destination=dlp", R.drawable.parkhours_wdsp);

    String facilityId;

    private int iconResourceId;

    public int nameResourceId;

    private ThemePark(int nameResourceId, String facilityId, int iconResourceId) {
        this.facilityId = facilityId;
        this.iconResourceId = iconResourceId;
        this.nameResourceId = nameResourceId;
    }

    @Override
    public final String getFacilityId() {
        return facilityId;
    }

    @Override
    public final int getNameResourceId() {
        return nameResourceId;
    }
}
