/*
 * A meal period with its type, experience, price text and schedule entries.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public final class MealPeriodDTO {

    public String id;
    public String mealType;
    public String experience;
    public String price;
    public List<RestaurantScheduleDTO> schedules;

}
