/*
 * Holds a list of type strings alongside a list of facet groups.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public class FacetGroupWrapperDTO {
    public List<String> types;
    public List<FacetGroupDTO> facetGroups;
}
