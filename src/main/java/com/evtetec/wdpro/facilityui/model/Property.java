/*
 * Pairs an int name resource ID with the ID of a facility.
 */
package com.evtetec.wdpro.facilityui.model;

public interface Property {

    int getNameResourceId ();

    String getFacilityId ();
}
