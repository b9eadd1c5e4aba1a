/*
 * Lists each facility type shown by the finder with its title, finder icon, database type,
 * ancestor id and default list and detail icons, all fixed per constant through the constructor.
 * Most top-level categories carry a database type and no ancestor id. The guest-service subtypes,
 * PHOTO_PASS, RESTROOMS and BUILDINGS instead carry no database type and an ancestor id string
 * ending in an entity type. isGuestService derives membership from the title resource, so every
 * constant sharing the guest services title counts, plus RESTROOMS and PHOTO_PASS by identity.
 */
package com.evtetec.wdpro.facilityui.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.R;

/**
 * Constructor arguments run in this order: types key, title string, finder icon, database type,
 * ancestor id, list default icon, detail default icon.
 */
public enum DLRFacilityType implements FacilityType {

  /* @formatter:off */

  ATTRACTIONS(FacilityTypes.ATTRACTIONS,
      R.string.facility_type_attractions,
      R.drawable.ic_fac_attractions_dkb,
      Facility.FacilityDataType.ATTRACTIONS,
      null,
      R.drawable.icon_attractions_blue_bg,
      R.drawable.ic_det_attractions_gray),

  /**
   * Has neither a database type nor an ancestor id, so getDatabaseType and getAncestorId both
   * return null for it.
   */
  CHARACTERS(FacilityTypes.CHARACTERS,
      R.string.facility_type_characters,
      R.drawable.ic_fac_characters_dkb,
      null,
      null,
      R.drawable.icon_characters_blue_bg,
      R.drawable.ic_det_characters_gray),

  DINING(FacilityTypes.DINING,
      R.string.facility_type_dining,
      R.drawable.ic_fac_dining_dkb,
      Facility.FacilityDataType.DINING,
      null,
      R.drawable.icon_dining_blue_bg,
      R.drawable.ic_det_dining_gray),

  ENTERTAINMENT(FacilityTypes.ENTERTAINMENT,
      R.string.facility_type_entertainment,
      R.drawable.ic_fac_entertainment_dkb,
      Facility.FacilityDataType.ENTERTAINMENT,
      null,
      R.drawable.icon_entertainment_blue_bg,
      R.drawable.ic_det_entertainment_gray),

  EVENTS(FacilityTypes.EVENTS,
         R.string.facility_type_events,
         R.drawable.ic_fac_events_dkb,
         Facility.FacilityDataType.EVENTS,
         null,
         R.drawable.icon_events_blue_bg,
         R.drawable.ic_det_events_tours_gray),

  /**
   * Shares the finder, list and detail icons with EVENTS but keeps its own title and database
   * type.
   */
  TOURS(FacilityTypes.TOURS,
        R.string.facility_type_tours,
        R.drawable.ic_fac_events_dkb,
        Facility.FacilityDataType.TOURS,
         null,
         R.drawable.icon_events_blue_bg,
         R.drawable.ic_det_events_tours_gray),

  SHOPPING(FacilityTypes.SHOPPING,
      R.string.facility_type_shopping,
      R.drawable.ic_fac_shopping_dkb,
      Facility.FacilityDataType.SHOPPING,
      null,
      R.drawable.icon_shopping_blue_bg,
      R.drawable.ic_det_shopping_gray),

  /**
   * Its title string is also reused by BUILDINGS.
   */
  HOTELS(FacilityTypes.HOTELS,
          R.string.facility_type_hotels,
          R.drawable.ic_fac_resorts_dkb,
          Facility.FacilityDataType.HOTELS,
          null,
          R.drawable.icon_resorts_blue_bg,
          R.drawable.ic_det_resorts_gray),

  SPAS(FacilityTypes.SPAS,
         R.string.facility_type_spas,
         R.drawable.ic_fac_spa_dkb,
         Facility.FacilityDataType.SPAS,
         null,
         R.drawable.icon_spas_blue_bg,
         R.drawable.ic_det_spa_gray),

  RECREATION(FacilityTypes.RECREATION,
          R.string.facility_type_recreation,
          R.drawable.ic_fac_recreation_dkb,
          Facility.FacilityDataType.RECREATION,
          null,
          R.drawable.icon_recreation_blue_bg,
          R.drawable.ic_det_recreation_grey),
  /**
   * Carries the guest services title, which alone makes isGuestService return true for it.
   */
  GUEST_SERVICES(FacilityTypes.GUEST_SERVICES,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_guestservices_dkb,
      Facility.FacilityDataType.GUEST_SERVICES,
      null,
      R.drawable.icon_guest_service_blue_bg,
      R.drawable.ic_det_guest_services_gray),

  /**
   * Its title is the photopass string, so isGuestService includes it only through the explicit
   * identity check.
   */
  PHOTO_PASS(FacilityTypes.PHOTO_PASS,
      R.string.facility_type_photopass,
      R.drawable.ic_fac_photopass_dkb,
      null,
      "15961115;entityType=guest-service",
      R.drawable.icon_photopass_blue_bg,
      R.drawable.ic_det_photopass_gray),

  /**
   * Included in isGuestService by identity, as its restrooms title would not match.
   */
  RESTROOMS(FacilityTypes.RESTROOMS,
      R.string.facility_type_restrooms,
      R.drawable.ic_fac_restrooms_dkb,
      null,
      "373038;entityType=guest-service",
      R.drawable.icon_restrooms_blue_bg,
      R.drawable.ic_det_restrooms_gray),

  /**
   * From here through SERVICE_ANIMALS, each subtype reuses the guest services title, has no
   * database type, carries an ancestor id instead and passes 0 as the detail default icon.
   */
  KENNEL(FacilityTypes.KENNEL,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_kennel_dkb,
      null,
      "352828;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  LOST_AND_FOUND(FacilityTypes.LOST_AND_FOUND,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_lostnfound_dkb,
      null,
      "352816;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  EXTRA_MAGIC_HOUR(FacilityTypes.EXTRA_MAGIC_HOUR,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_guestservices_dkb,
      null,
      "16581619;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  CELEBRATIONS(FacilityTypes.CELEBRATIONS,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_celebration_dkb,
      null,
      "16214620;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  SMOKING(FacilityTypes.SMOKING,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_smokingarea_dkb,
      null,
      "352831;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  PICTURE_SPOT(FacilityTypes.PICTURE_SPOT,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_kodakpicturespot_dkb,
      null,
      "424169;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  /**
   * Unlike its neighbours, uses a dedicated list icon rather than the shared guest service one.
   */
  ATM(FacilityTypes.ATM,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_atm_dkb,
      null,
      "352771;entityType=guest-service",
      R.drawable.facility_atm_guest_services,
      0),
  HEARING_DISABLED(FacilityTypes.HEARING_DISABLED,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_access_hearing_dis_dkb,
      null,
      "17356983;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  FIRST_AID(FacilityTypes.FIRST_AID,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_firstaid_dkb,
      null,
      "373279;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  ECV(FacilityTypes.ECV,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_ecv_dkb,
      null,
      "352804;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  FASTPASS(FacilityTypes.FASTPASS,
      R.string.facility_type_guest_services,
      R.drawable.fastpass,
      null,
      "424144;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  PARKING(FacilityTypes.PARKING,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_parkinglot_dkb,
      null,
      "17356964;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  EPI_PEN(FacilityTypes.EPI_PEN,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_guestservices_dkb,
      null, "18090208;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  /**
   * Also uses a wheelchair-specific list icon instead of the shared guest service one.
   */
  WHEELCHAIR(FacilityTypes.WHEELCHAIR,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_wheelchairrentals_dkb,
      null,
      "352846;entityType=guest-service",
      R.drawable.icon_wheelchair_rentals_blue_bg,
       0),
  BABY_CARE(FacilityTypes.BABY_CARE,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_babycarecenter_dkb,
      null,
      "352772;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  PICNIC(FacilityTypes.PICNIC,
      R.string.facility_type_guest_services,
      R.drawable.picnic_area,
      null,
      "424159;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  SPECIAL_DIETARY(FacilityTypes.SPECIAL_DIETARY,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_guestservices_dkb,
      null,
      "17356986;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  GUEST_RELATIONS(FacilityTypes.GUEST_RELATIONS,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_concierge_dkb,
      null,
      "424118;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),

  AED(FacilityTypes.AED,
          R.string.facility_type_guest_services,
          R.drawable.ic_fac_aeds_dkb,
          null,
          "363670;entityType=guest-service",
          R.drawable.icon_guest_service_blue_bg,
          0),

      VISUAL_DISABLED(FacilityTypes.VISUAL_DISABLED,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_access_vis_dis_dkb,
      null,
      "17356987;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  LOCKERS(FacilityTypes.LOCKERS,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_lockerrentals_dkb,
      null, "424150;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  STROLLERS(FacilityTypes.STROLLERS,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_strollers_dkb,
      null, "352840;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),
  SERVICE_ANIMALS(FacilityTypes.SERVICE_ANIMALS,
      R.string.facility_type_guest_services,
      R.drawable.ic_fac_servicedog_dkb,
      null,
      "17356985;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg,
       0),

  /**
   * Uses the hotels title, so isGuestService is false, and one drawable for all three icons; its
   * ancestor id names a building entity type rather than a guest service.
   */
  BUILDINGS(FacilityTypes.BUILDINGS,
          R.string.facility_type_hotels,
          R.drawable.ic_fac_resort_room,
          null,
          "16687637;entityType=building",
          R.drawable.ic_fac_resort_room,
          R.drawable.ic_fac_resort_room);

/* @formatter:on */

  private FacilityTypes type;
  /**
   * String resource id; also the value isGuestService compares against.
   */
  private int title;
  private int finderIcon;
  /**
   * Null for CHARACTERS and for every constant that has an ancestor id.
   */
  private Facility.FacilityDataType databaseType;
  /**
   * Null for the top-level categories; otherwise an id string with an entityType suffix.
   */
  private String ancestorId;
  private int finderListDefaultIcon;
  /**
   * Holds 0, which is not a valid Android resource id, for the guest-service subtypes from KENNEL
   * onward.
   */
  private int finderDetailDefaultIcon;

  /**
   * Only the enum constants above call this, so each value stays fixed for the app's lifetime.
   */
  private DLRFacilityType(FacilityTypes type, @StringRes int title, @DrawableRes int finderIcon,
      Facility.FacilityDataType databaseType, String ancestorId, @DrawableRes int finderListDefaultIcon,
              @DrawableRes int finderDetailDefaultIcon) {
    this.type = type;
    this.title = title;
    this.finderIcon = finderIcon;
    this.databaseType = databaseType;
    this.ancestorId = ancestorId;
    this.finderListDefaultIcon = finderListDefaultIcon;
    this.finderDetailDefaultIcon = finderDetailDefaultIcon;

  }

  @StringRes
  @Override
  public final int getTitle() {
    return title;
  }

  @DrawableRes
  @Override
  public final int getFinderIcon() {
    return finderIcon;
  }

  /**
   * May return null; see CHARACTERS and the constants that carry an ancestor id.
   */
  @Override
  public final Facility.FacilityDataType getDatabaseType() {
    return databaseType;
  }

  @Override
  public final String getAncestorId() {
    return ancestorId;
  }

  @DrawableRes
  @Override
  public final int getFinderListDefaultIcon() {
    return finderListDefaultIcon;
  }

    @Override
    public final int getFinderDetailDefaultIcon() {
        return finderDetailDefaultIcon;
    }

    @Override
    public final boolean isGuestService() {
    // Compares resource ids, not text: KENNEL and ATM have the guest services title and return
    // true, RESTROOMS and PHOTO_PASS return true by identity, while DINING and BUILDINGS, which
    // has the hotels title, return false.
    return (R.string.facility_type_guest_services == title || this == RESTROOMS || this == PHOTO_PASS);
  }

  @Override
  public final FacilityTypes getType() {
    return type;
  }

}
