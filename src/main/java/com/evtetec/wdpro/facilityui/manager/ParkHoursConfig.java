package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterItem;
import com.evtetec.wdpro.facilityui.navigation.ParkHoursNavigationEntries;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * ParkHoursConfig is used to configure the behavior of the Park Hours.
 *
 * The following values are configured:
 * <ul>
 * <li>The navigation entries used by the Park Hours screens.</li>
 * <li>The parks to filter and the sort order of the parks.</li>
 * <li>The Locations that the Locations Filter allows for choosing from.</li>
 * <li>Whether early admission is shown.</li>
 * <li>The tabs to show; at least one is required.</li>
 * </ul>
 */
public final class ParkHoursConfig {

    public boolean showEarlyAdmission;

    /**
     * Left package-private because the ParkHoursManagerImpl comparator reads it. A park id missing
     * from this list sorts before every listed park.
     */
    List<String> parksSortOrder;
    public ParkHoursNavigationEntries parkHoursNavigationEntries;
    public List<LocationFilterItem> locationFilterItems;
    private List<Integer> parksToFilter;
    public List<ParkHourTabType> parkHoursTabs;

    /**
     * Public entry point to the private constructor; the byte argument is ignored.
     */
    public ParkHoursConfig(Builder builder, byte unused) {
        this(builder);
    }

    private ParkHoursConfig(Builder builder){
        // Building fails with NullPointerException when parksToFilter or parksSortOrder is null,
        // and with IllegalArgumentException when no tab is given. Navigation entries and location
        // filter items may be null.
        Preconditions.checkNotNull(builder.parksToFilter);
        Preconditions.checkNotNull(builder.parksSortOrder);
        Preconditions.checkArgument(builder.parkHoursTabs!=null && !builder.parkHoursTabs.isEmpty());
        this.parkHoursNavigationEntries = builder.parkHoursNavigationEntries;
        // The builder's lists are stored by reference, so later changes to them show through here.
        this.parksToFilter = builder.parksToFilter;
        this.parksSortOrder = builder.parksSortOrder;
        this.locationFilterItems = builder.locationFilterItems;
        this.showEarlyAdmission = builder.showEarlyAdmission;
        this.parkHoursTabs = builder.parkHoursTabs;
    }


    public static enum ParkHourTabType {TODAY_TAB, PARK_HOURS_TAB, BLOCKOUT_TAB}

    public static final class Builder {

        public List<Integer> parksToFilter;
        public boolean showEarlyAdmission;
        public List<String> parksSortOrder;
        public List<LocationFilterItem> locationFilterItems;
        public ParkHoursNavigationEntries parkHoursNavigationEntries;
        /**
         * This starts out empty, so at least one tab must be added or building the config throws.
         */
        public List<ParkHourTabType> parkHoursTabs = new ArrayList<>();


    }


}
