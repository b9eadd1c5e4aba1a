/*
 * Receives the finder pin tapped on the map; FinderClusterManager calls it.
 */
package com.evtetec.wdpro.facilityui.maps.pins;

public interface OnFinderClusterItemSelectedListener {
    public void onFinderClusterItemSelected(FinderClusterItem fci);
}
