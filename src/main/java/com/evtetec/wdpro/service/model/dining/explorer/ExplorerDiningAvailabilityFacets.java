/*
 * Map from facet name to its list of ExplorerFacetValue entries, assembled through the nested
 * Builder; adding the same facet name twice keeps only the last list.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExplorerDiningAvailabilityFacets implements Serializable {

  private static final long serialVersionUID = 1L;

  private final Map<String, List<ExplorerFacetValue>> facetMap;

  private ExplorerDiningAvailabilityFacets(
      final Map<String, List<ExplorerFacetValue>> facetMap) {
    this.facetMap = facetMap;
  }

  /**
   * Returns a new HashMap over the same entries, so the caller can add or remove facets without
   * touching this instance, though the value lists themselves are shared.
   */
  public Map<String, List<ExplorerFacetValue>> getFacetMap() {
    return new HashMap<>(facetMap);
  }

  public static class Builder {

    private Map<String, List<ExplorerFacetValue>> facetMap = new HashMap<>();

    public ExplorerDiningAvailabilityFacets.Builder addFacet(final String facetName,
        final List<ExplorerFacetValue> facetValueList){
      facetMap.put(facetName, facetValueList);
      return this;
    }

    public ExplorerDiningAvailabilityFacets build() {
      return new ExplorerDiningAvailabilityFacets(facetMap);
    }
  }
}
