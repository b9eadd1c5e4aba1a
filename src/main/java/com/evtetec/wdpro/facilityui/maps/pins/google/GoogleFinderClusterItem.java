package com.evtetec.wdpro.facilityui.maps.pins.google;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One map pin holding one or more facilities. More than one makes it a pin stack.
 */
public final class GoogleFinderClusterItem implements FinderClusterItem, ClusterItem, Serializable {

    ArrayList<FinderItem> facilities;

    public GoogleFinderClusterItem(List<FinderItem> facilities) {
        // Copies the list, so later changes to the caller's list don't affect the pin. A null list
        // throws NullPointerException.
        this.facilities = new ArrayList<>(facilities);
    }

    @Override
    public LatLng getPosition() {
        LatLng latLng = null;
        // The pin sits at the first facility's coordinates. With no facilities the result is null.
        if (this.facilities != null && this.facilities.size() > 0) {
            FinderItem finderItem = this.facilities.get(0);
            latLng = new LatLng(finderItem.getLatitude(), finderItem.getLongitude());
        }
        return latLng;
    }

    @Override
    public String getTitle() {
        FinderItem facility = getFacility();
        return facility == null ? null : facility.getName();
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public LatitudeLongitude getClusterPosition() {
        // Requires at least one facility, since getPosition returns null otherwise.
        LatLng latLng = getPosition();
        return new LatitudeLongitude(latLng.latitude, latLng.longitude);
    }

    @Override
    public FinderItem getFacility() {
        FinderItem facility = null;
        if (facilities != null && facilities.size() > 0) {
            facility = facilities.get(0);
        }
        return facility;
    }

    @Override
    public List<FinderItem> getFacilities() {
        return facilities;
    }

    @Override
    public boolean isPinStack() {
        // A stack means two or more facilities. A single facility is a plain pin.
        return facilities != null && facilities.size() > 1;
    }

    public static final Parcelable.Creator<GoogleFinderClusterItem> CREATOR = new Parcelable.Creator<GoogleFinderClusterItem>() {
        @Override
        public GoogleFinderClusterItem createFromParcel(Parcel in) {
            return new GoogleFinderClusterItem(in);
        }

        @Override
        public GoogleFinderClusterItem[] newArray(int size) {
            return new GoogleFinderClusterItem[size];
        }
    };

    private GoogleFinderClusterItem(Parcel in) {
        // Reads back the single Serializable value written by writeToParcel.
        this.facilities = (ArrayList<FinderItem>) in.readSerializable();
    }

    /***
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /***
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole list goes in as one Serializable value, matching the read in the Parcel
        // constructor.
        dest.writeSerializable(this.facilities);
    }
}
