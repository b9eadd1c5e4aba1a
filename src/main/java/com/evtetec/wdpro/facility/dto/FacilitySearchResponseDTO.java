/*
 * Wraps search results as a plain list of strings.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public class FacilitySearchResponseDTO {
    public List<String> results;
}
