/*
 * A keyed group of facets with its grouping label and legend.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public final class FacetGroupDTO {

    public String facetGroupKey;
    public String grouping;
    public String legend;
    public List<FacetDTO> facets;

}
