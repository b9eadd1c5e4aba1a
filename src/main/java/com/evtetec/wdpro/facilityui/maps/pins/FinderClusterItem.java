/*
 * Parcelable map pin holding one facility or a pin stack of several, with the position at which it
 * is clustered.
 */
package com.evtetec.wdpro.facilityui.maps.pins;

import android.os.Parcelable;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

public interface FinderClusterItem extends Parcelable {
    public FinderItem getFacility();
    public LatitudeLongitude getClusterPosition();
    public boolean isPinStack();
    public List<FinderItem> getFacilities();
}
