/*
 * A named building with its outline given as a list of coordinates.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public final class BuildingsDTO {

    public String id;
    public String name;
    public List<LocationDTO.Coordinate> coordinates;

}
