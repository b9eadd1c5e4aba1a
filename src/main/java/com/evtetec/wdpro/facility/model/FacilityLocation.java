/*
 * Pairs a facility id with rectangular latitude-longitude bounds made from a south-west and a
 * north-east corner. Callers set the corners on the builder as raw latitude and longitude doubles.
 * Build fails unless both corners were given, so every built location has non-null bounds.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

import java.io.Serializable;

public class FacilityLocation implements Serializable {

   private static final long serialVersionUID = 1523679711709431501L;

   private LatitudeLongitudeBounds bounds;

   private String facilityId;

   public String getFacilityId() {
      return facilityId;
   }

   public LatitudeLongitudeBounds getLocationBounds() {
      return bounds;
   }

   private FacilityLocation(Builder builder) {
      facilityId = builder.facilityId;
      // Both corners are required: setting only northEastLatitudeLongitude and then calling build
      // throws IllegalStateException. A missing facility id is allowed and stays null.
      if (builder.southWestLatitudeLongitude != null && builder.northEastLatitudeLongitude != null) {
         bounds = new LatitudeLongitudeBounds(builder.southWestLatitudeLongitude, builder.northEastLatitudeLongitude);
      } else {
         throw new IllegalStateException("Missing one or both Latitude Longitude Bounds");
      }
   }

   public static class Builder {

      private String facilityId;

      private LatitudeLongitude southWestLatitudeLongitude;

      private LatitudeLongitude northEastLatitudeLongitude;

      public Builder facilityId(String facilityId) {
         this.facilityId = facilityId;
         return this;
      }

      /**
       * Wraps the pair at once, so calling this again replaces the earlier corner.
       */
      public Builder northEastLatitudeLongitude(double latitude, double longitude) {
         this.northEastLatitudeLongitude = new LatitudeLongitude(latitude, longitude);
         return this;
      }

      public Builder southWestLatitudeLongitude(double latitude, double longitude) {
         this.southWestLatitudeLongitude = new LatitudeLongitude(latitude, longitude);
         return this;
      }

      public FacilityLocation build() {
         return new FacilityLocation(this);
      }
   }
}
