/*
 * Describes bus service toward one destination: an id, a status, upcoming arrivals, transfer
 * points, service entries and a frequency number. Jackson builds it through the annotated
 * constructor, mapping each JSON key to the parameter of the same name and skipping unknown keys,
 * and the visibility setting lets it detect the private fields directly. The lists are stored as
 * given, so a list is null when its key is absent.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NextBusDestination {

   private String id;

   private String status;

   private List<NextBusArrival> arrivals;
   
   private List<NextBusTransfer> transfers;

   private List<NextBusService> services;
   
   /**
    * Because this is a primitive, a missing frequency key arrives as 0 under Jackson's default
    * settings, the same value as an explicit 0.
    */
   private int frequency;
     
   @JsonCreator
   public NextBusDestination(
         @JsonProperty("id") final String id,
         @JsonProperty("status") final String status,
         @JsonProperty("arrivals") final List<NextBusArrival> arrivals,
         @JsonProperty("transfers") final List<NextBusTransfer> transfers,
         @JsonProperty("services") final List<NextBusService> services,
         @JsonProperty("frequency") final int frequency) {
      this.id = id;
      this.status = status;
      this.arrivals = arrivals;
      this.transfers = transfers;
      this.services = services;
      this.frequency = frequency;
   }

   public String getId() {
      return this.id;
   }

   public String getStatus() {
      return this.status;
   }

   public List<NextBusArrival> getArrivals() {
      return this.arrivals;
   }
   
   public List<NextBusTransfer> getTransfers() {
      return this.transfers;
   }

   public List<NextBusService> getServices() {
      return this.services;
   }
   
   public int getFrequency() {
      return this.frequency;
   }
}
