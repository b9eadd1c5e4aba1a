package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.Facility;

import java.util.List;

/**
 * Describes API for search service
 */
public interface FacilitySearchApiClient {

  /**
   * Returns facilities matching q within the given destination, in relevance order.
   */
  List<Facility> search(String destination, String q);
}
