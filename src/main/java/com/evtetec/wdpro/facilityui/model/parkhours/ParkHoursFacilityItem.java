package com.evtetec.wdpro.facilityui.model.parkhours;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.Facility;

/**
 * ParkHoursFacilityItem, base class for parks hours facility type item.
 */
public abstract class ParkHoursFacilityItem implements RecyclerViewType {

    /**
     * Subclasses fill these fields in their constructors; the getters return whatever was set,
     * null included.
     */
    protected Facility facility;
    protected String park;
    protected String parkId;

    /**
     * @return facility model for the item
     */
    public final Facility getFacility() {
        return facility;
    }

    /**
     * @return the park name.
     */
    public final String getPark() {
        return park;
    }

    /**
     * @return the parkId.
     */
    public final String getParkId() {
        return parkId;
    }

    /**
     * @return facility type of this item.
     */
    public abstract String getType();

    /**
     * @return hours text of this item.
     */
    public abstract String getHours();

    /**
     * @param context context used to resolve the description strings
     * @return the content description for this item.
     */
    public abstract String getContentDescription(Context context);
}
