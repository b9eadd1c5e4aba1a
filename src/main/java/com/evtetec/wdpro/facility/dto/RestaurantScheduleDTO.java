/*
 * One schedule window, where the JSON keys start and end fill startTime and endTime.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public final class RestaurantScheduleDTO {
    public String type;
    public String date;
    @SerializedName("start")
    public String startTime;
    @SerializedName("end")
    public String endTime;

    /**
     * The fixed US locale keeps the output independent of the default locale, and null fields
     * print as null.
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "{type: %s, date: %s, startTime: %s, endTime: %s}", type, date, startTime, endTime);
    }

}
