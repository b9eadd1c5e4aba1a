/*
 * A product with string party-size limits, a nullable prePaid flag and its schedules.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public final class ProductDTO {

    public String id;
    public String type;
    public String minPartySize;
    public String maxPartySize;
    public Boolean prePaid;
    public List<RestaurantScheduleDTO> schedules;
}
