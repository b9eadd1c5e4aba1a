/*
 * A Property that also supplies an int icon ID.
 */
package com.evtetec.wdpro.facilityui.model;

public interface ParkHourEntry extends Property {
    int getIconResourceId ();
}
