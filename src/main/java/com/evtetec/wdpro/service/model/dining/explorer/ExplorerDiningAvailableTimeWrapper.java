/*
 * Pairs a facility id with that facility's available times; ExplorerDiningAvailabilityDeserializer
 * takes the id from the JSON object key. The list is stored and returned as given, with no copy.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import java.io.Serializable;
import java.util.List;

public class ExplorerDiningAvailableTimeWrapper implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String facilityId;

  private final List<ExplorerDiningAvailableTime> availableTimes;

  public ExplorerDiningAvailableTimeWrapper(final String facilityId, final List<ExplorerDiningAvailableTime>
      availableTimes) {
    this.facilityId = facilityId;
    this.availableTimes = availableTimes;
  }

  public List<ExplorerDiningAvailableTime> getAvailableTimes() {
    return availableTimes;
  }

  public String getFacilityId() {
    return facilityId;
  }
}
