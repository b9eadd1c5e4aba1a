/*
 * One ancestor's id and type, searched by the getAncestor methods of FacilityDTO and LocationDTO.
 */
package com.evtetec.wdpro.facility.dto;

public final class AncestorDTO {

    String id;
    FacilityDTO.DataFacilityType type;
}
