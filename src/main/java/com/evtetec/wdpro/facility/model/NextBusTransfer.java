/*
 * Holds the id of one bus transfer, which Jackson reads from the JSON key "id" through the
 * annotated constructor. Other keys are ignored, and a missing id gives null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NextBusTransfer {

   private String id;

   @JsonCreator
   public NextBusTransfer(
         @JsonProperty("id") final String id) {
      this.id = id;
   }

   public String getId() {
      return this.id;
   }
}
