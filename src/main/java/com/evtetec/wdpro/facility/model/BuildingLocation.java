package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * A building of a facility and its position, as stored in FacilityBuildingsLocation.
 */
public final class BuildingLocation implements Serializable {

   private static final long serialVersionUID = -4387630985420118263L;

   private final String id;
   private final String name;
   private final double latitude;
   private final double longitude;

   public BuildingLocation(String id, String name, double latitude, double longitude) {
      this.id = id;
      this.name = name;
      this.latitude = latitude;
      this.longitude = longitude;
   }
}
