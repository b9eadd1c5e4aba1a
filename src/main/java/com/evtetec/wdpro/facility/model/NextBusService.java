/*
 * Holds one bus service entry's type and status from JSON and reports whether the status marks the
 * service as available.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NextBusService {

   private static final String SERVICE_AVAILABLE = "Available";

   private String type;

   private String status;

   @JsonCreator
   public NextBusService(
         @JsonProperty("type") final String type,
         @JsonProperty("status") final String status) {
      this.type = type;
      this.status = status;
   }

   public String getType() {
      return this.type;
   }

   public String getStatus() {
      return this.status;
   }
   
   /**
    * Calling equals on the constant means a null status gives false. The match is exact and
    * case-sensitive, so "available" also gives false.
    */
   public boolean isAvailable() {
       return SERVICE_AVAILABLE.equals(status);
   }
}
