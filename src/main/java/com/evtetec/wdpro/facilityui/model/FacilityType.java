/*
 * Describes one facility category for the finder: int title and icon values, an ancestor ID, the
 * database type, a guest-service flag, and a category constant from the nested enum. It extends
 * Serializable so FacilityFilter and FacilityFinderItem, which both hold a FacilityType, can be
 * serialized. Because name() has the same signature as Enum.name(), an enum that implements this
 * interface meets that requirement without extra code.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.facility.model.Facility;

import java.io.Serializable;

public interface FacilityType extends Serializable {
    int getTitle ();

    String getAncestorId ();

    Facility.FacilityDataType getDatabaseType ();

    boolean isGuestService ();

    /**
     * Gives the single FacilityTypes constant for this category, so callers can switch on a stable
     * enum value rather than on the implementing class.
     */
    FacilityTypes getType ();

    int getFinderIcon ();

    int getFinderDetailDefaultIcon ();

    int getFinderListDefaultIcon ();

    /**
     * An enum implementation gets this from Enum.name(); any other class has to supply a name
     * itself.
     */
    String name ();

    /**
     * Java serializes enum constants by name, so renaming a constant breaks reading saved data
     * that holds the old name. Inserting a constant in the middle shifts the ordinal() of every
     * constant after it.
     */
    public static enum FacilityTypes {
        ATTRACTIONS,
        CHARACTERS,
        DINING,
        DINING_EVENT,
        ENTERTAINMENT,
        EVENTS,
        TOURS,
        SHOPPING,
        HOTELS,
        SPAS,
        RECREATION,
        GUEST_SERVICES,
        PHOTO_PASS,
        RESTROOMS,
        WAIT_TIMES,
        LOST_AND_FOUND,
        SMOKING,
        FIRST_AID,
        BABY_CARE,
        FASTPASS,
        GUEST_RELATIONS,
        AED,
        STROLLERS,
        CITY_HALL,
        FLORAL_GIFTS,
        KENNEL,
        EXTRA_MAGIC_HOUR,
        CELEBRATIONS,
        PICTURE_SPOT,
        ATM,
        HEARING_DISABLED,
        ECV,
        PARKING,
        EPI_PEN,
        WHEELCHAIR,
        PICNIC,
        SPECIAL_DIETARY,
        VISUAL_DISABLED,
        LOCKERS,
        SERVICE_ANIMALS,
        DRINKING_FOUNTAINS,
        LUGGAGE_VALET_STORAGE_LOCKERS,
        MAGIC_ACCESS,
        STROLLER_PARKING,
        TELEPHONES,
        BANKING,
        MAGICAL_COIN_PRESS,
        PACKAGE_EXPRESS,
        GUESTS_DISABILITIES,
        WHEELCHAIR_RENTALS,
        COMPLIMENTARY_WIFI,
        TRANSPORTATION_INFORMATION,
        BY_BUS,
        BY_GUANGDONG_CROSS_BORDER_BUS,
        BY_MTR,
        BY_TAXI,
        CURRENCY_EXCHANGE,
        ONLINE_TICKET_COLLECTION,
        RESORT_HOTEL_SHUTTLES,
        RIDER_SWAP,
        EXPRESS_LUGGAGE,
        MEETINGS,
        PETS,
        GROUP_VISITS,
        SPECIAL_PRODUCTS,
        VISITING_CHILDREN,
        MEAL_PLANS,
        COGNITIVE_DISABILITIES,
        PREGNANT_WOMAN,
        VISITORS_PHOTOSENSITIVE,
        VISITORS_REDUCED_MOBILITY,
        SINGLE_RIDER,
        HOTEL_LUGGAGE,
        SPECIAL_NEEDS,
        BUS_STOP,
        CAR_CARE_SERVICE,
        VACATION_CLUB_INFO,
        MONORAIL_TRANSPORTATION,
        WATER_TRANSPORTATION,
        PACKAGE_PICKUP,
        NIKON_PICTURE_SPOT,
        CHARGE_STATION,
        TRANSLATORS,
        UMBRELLA_RENTAL,
        LAUNDRY_SERVICES,
        BUSINESS_CENTER,
        AIRLINE_CHECKIN,
        FRONT_DESK_SERVICE,
        CHILDCARE,
        MAIL_DROP,
        MAGICAL_EXPRESS,
        NOTARY_PUBLIC,
        CRIBS_PLAYPENS,
        SEARCH,
        BUILDINGS,
        CAR_RENTALS,
        COIN_PRESS_MACHINES,
        EXPRESS_TRANSPORTATION,
        FUEL_ROD_CHARGING,
        IN_ROOM_REFRIGERATOR,
        CONCIERGE,
        MOSQUITO_PREVENTION,
        ONLINE_CHECKIN
    }
}
