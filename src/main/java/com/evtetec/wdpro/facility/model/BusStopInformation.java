package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 *         Simple bean representing all dynamic bus stop information for one bus stop.
 *         Bus stop information describes everything that can change dynamically.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BusStopInformation {

  private String id;
  private List<NextBusDestination> destinations;

  /**
   * Jackson binds the constructor by these names; a missing "id" or "destinations" arrives as
   * null.
   */
  @JsonCreator
  public BusStopInformation(@JsonProperty("id") String id,
                            @JsonProperty("destinations") List<NextBusDestination> destinations) {

    this.id = id;
    // The list is kept as given, not copied.
    this.destinations = destinations;
  }

  public String getId() {
    return id;
  }

  public List<NextBusDestination> getDestinations() {
    return destinations;
  }
}
