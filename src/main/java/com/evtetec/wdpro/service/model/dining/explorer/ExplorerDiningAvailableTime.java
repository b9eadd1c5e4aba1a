/*
 * One available-time entry, with an optional id, an optional reason it is unavailable, optional
 * facets and an optional list of ExplorerDiningOffer. Each field starts absent, and the getters
 * return the Optionals unchanged.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.List;

public class ExplorerDiningAvailableTime implements Serializable {

  private static final long serialVersionUID = 1L;

  private Optional<String> id = Optional.absent();

  private Optional<String> unavailableReason = Optional.absent();

  private Optional<ExplorerDiningAvailabilityFacets> facets = Optional.absent();

  private Optional<List<ExplorerDiningOffer>> offers = Optional.absent();

  public Optional<String> getId() {
    return id;
  }

  public Optional<String> getUnavailableReason() {
    return unavailableReason;
  }

  public Optional<ExplorerDiningAvailabilityFacets> getFacets() {
    return facets;
  }

  public Optional<List<ExplorerDiningOffer>> getOffers() {
    return offers;
  }
}
