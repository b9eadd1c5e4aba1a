package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.aligator.NavigationEntry;

/**
 * Immutable settings holder that copies the Builder's two fields into final fields at build time.
 * navigationEntries is package-visible and is read by FinderMapFragment for directions.
 */
public final class WayfindingFacilityConfig {


    public final boolean showWayfindingEntryPoints;
    final WayfindingNavigationEntries navigationEntries;

    private WayfindingFacilityConfig(Builder builder) {
        this.showWayfindingEntryPoints = builder.showWayfindingEntryPoints;
        this.navigationEntries = builder.navigationEntries;
    }


    public interface WayfindingNavigationEntries {
        /**
         * Supplies the entry that FinderMapFragment navigates to when directions are requested.
         */
        NavigationEntry getFacilityDirectionsNavigationEntry();
    }

    public static final class Builder {
        boolean showWayfindingEntryPoints;
        WayfindingNavigationEntries navigationEntries;

        public WayfindingFacilityConfig build() {
            return new WayfindingFacilityConfig(this);
        }
    }
}
