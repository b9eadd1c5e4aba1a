/*
 * Recycler row describing one park's hours: its name, image, open hours, extra and extra-morning
 * hours, special ticketed events and a size, all set at construction.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * An item which holds a Park.
 */
public final class ParkHourItem implements RecyclerViewType {

    public final String parkName;
    public final int image;
    public final String openHours;
    public final List<String> extraHours;
    public final List<String> extraMorningHours;
    public final List<String> specialTicketedEvent;
    public final int size;

    public ParkHourItem(final String parkName, final int image, final String openHours
            , final List<String> extraHours, final List<String> extraMorningHours
            , final List<String> specialTicketedEvent, int size) {
        // Park name and open hours must be non-null, or construction throws with these messages.
        this.parkName = Preconditions.checkNotNull(parkName, "Park Name not available.");
        this.image = image;
        this.openHours = Preconditions.checkNotNull(openHours, "Open hours for the park is not available.");
        // extraHours and extraMorningHours keep the caller's own list, so null is allowed and
        // later changes made by the caller show through here.
        this.extraHours = extraHours;
        this.extraMorningHours = extraMorningHours;
        // ImmutableList.copyOf throws on a null list or a null element, so special events need a
        // non-null list of non-null strings.
        this.specialTicketedEvent = ImmutableList.copyOf(specialTicketedEvent);
        this.size = size;
    }

    @Override
    public final int getViewType() {
        return 15502;
    }
}
