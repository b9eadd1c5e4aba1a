/*
 * Lets callers show, hide and check a map marker's info window.
 */
package com.evtetec.wdpro.facilityui.maps.pins;

public interface DisneyMarker {
    public void showInfoWindow();
    public void hideInfoWindow();
    public boolean isInfoWindowShown();
}
