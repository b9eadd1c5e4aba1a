/*
 * A named viewing area outlined by longitude and latitude points held in a nested class.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public final class ViewAreaDTO {

    public String id;
    public String name;
    public List<ViewAreaLocationDTO> coordinates;

    public static final class ViewAreaLocationDTO {
        public double longitude;
        public double latitude;
    }

}
