/*
 * Holds two arrival values for a bus, one at the stop and one at the destination, as strings
 * Jackson reads from JSON. The annotated constructor receives both keys; unknown keys are ignored,
 * and a missing key passes null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NextBusArrival {

   private String atStop;
   
   private String atDestination;
     
   @JsonCreator
   public NextBusArrival(
         @JsonProperty("atStop") final String atStop,
         @JsonProperty("atDestination") final String atDestination) {
      this.atStop = atStop;
      this.atDestination = atDestination;
   }

   public String getAtStop() {
      return this.atStop;
   }
   
   public String getAtDestination() {
      return this.atDestination;
   }
}
