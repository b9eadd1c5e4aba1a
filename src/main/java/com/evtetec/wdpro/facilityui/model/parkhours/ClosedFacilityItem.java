/*
 * List row for a closed facility in park hours. Its content description joins the facility name,
 * park and hours, and subclasses reuse it, changing only the view type.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import android.content.Context;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.base.Preconditions;

/**
 * A list item when the facility is closed.
 */
public class ClosedFacilityItem extends ParkHoursFacilityItem {

    private String facilityHours;

    public ClosedFacilityItem(String parkName, String parkId, Facility facility) {
        this.parkId = parkId;
        // Park name and facility are required; parkId is stored as given and may be null.
        this.park = Preconditions.checkNotNull(parkName, "Refurbishment park cant be null");
        this.facility = Preconditions.checkNotNull(facility, "Facility cannot be null");
    }

    @Override
    public final String getHours() {
        return facilityHours;
    }

    @Override
    public final String getType() {
        // The type text is the name() of the facility's type.
        return facility.getType().name();
    }


    @Override
    public int getViewType() {
        // TodayClosedFacilityItem overrides this value, so this method is left non-final.
        return 15504;
    }


    @Override
    public final String getContentDescription(Context context) {
        // The spoken text runs in this order: facility name, park, hours, then the button suffix
        // so the row is announced as a button.
        ContentDescriptionBuilder stringBuilder = new ContentDescriptionBuilder(context)
                .append(facility.getName());
        stringBuilder.appendWithSeparator(getPark());
        stringBuilder.appendWithSeparator(facilityHours);
        stringBuilder.appendWithSeparator(R.string.accessibility_button_suffix);

        return stringBuilder.toString();
    }

}
