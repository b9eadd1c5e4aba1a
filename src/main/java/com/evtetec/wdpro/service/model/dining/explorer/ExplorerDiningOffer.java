/*
 * Immutable offer with a time, a url and its own facets, held in the optional offers list of
 * ExplorerDiningAvailableTime. The constructor stores each value as given without checking for
 * null.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import java.io.Serializable;

public class ExplorerDiningOffer implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String time;

  private final String url;

  private final ExplorerDiningAvailabilityFacets facets;

  public ExplorerDiningOffer(final String time, final String url,
      final ExplorerDiningAvailabilityFacets facets) {
    this.time = time;
    this.url = url;
    this.facets = facets;
  }

  public String getTime() {
    return time;
  }

  public String getUrl() {
    return url;
  }

  public ExplorerDiningAvailabilityFacets getFacets() {
    return facets;
  }
}
