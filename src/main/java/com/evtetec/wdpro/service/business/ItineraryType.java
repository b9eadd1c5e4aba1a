/*
 * Five itinerary kinds, each carrying the uppercase type string stored in its public itemType
 * field.
 */
package com.evtetec.wdpro.service.business;

public enum ItineraryType {
    RESORT_ITINERARY_TYPE("RESORT"), DINING_ITINERARY_TYPE("DINING"), FASTPASS_ITINERARY_TYPE("FASTPASS"),
    NON_BOOKABLE_ITINERARY_TYPE("NON_BOOKABLE"), PERSONAL_SCHEDULE_ITINERARY_TYPE("PERSONAL_SCHEDULE");

    public String itemType;

    ItineraryType(String type) {
        this.itemType = type;
    }
}
