/*
 * Defines the Disneyland Paris facility categories the finder shows. Each constant bundles a
 * FacilityTypes key, a title string, icons, an optional database type and an optional ancestor id.
 * Top-level categories such as ATTRACTIONS or DINING set a database type and leave the ancestor id
 * null, while the guest-service subtypes from PHOTO_PASS onward do the reverse and identify
 * themselves by an ancestor id string. Callers read everything through the FacilityType getters.
 * getDatabaseType turns a missing type into UNKNOWN, and isGuestService groups entries by their
 * shared guest-services title plus two explicit exceptions.
 */
package com.evtetec.wdpro.dlp.model;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.park.R;

public enum DLPFacilityType implements FacilityType {
  /**
   * Each constant passes, in order: the FacilityTypes key, the title string, the finder icon, the
   * database type (null allowed), the ancestor id (null for top-level categories), the list
   * default icon and the detail default icon.
   */
  ATTRACTIONS(FacilityTypes.ATTRACTIONS, R.string.facility_type_attractions, R.drawable.ic_fac_attractions_dkb,
      Facility.FacilityDataType.ATTRACTIONS, null, R.drawable.icon_attractions_blue_bg,
      R.drawable.ic_det_attractions_gray),
  /**
   * CHARACTERS takes its title from the fr.disneylandparis.android R class rather than the park R
   * used elsewhere, and has no database type, so getDatabaseType reports UNKNOWN for it.
   */
  CHARACTERS(FacilityTypes.CHARACTERS, fr.disneylandparis.android.R.string.facility_type_characters,
      R.drawable.ic_fac_characters_dkb, null, null, R.drawable.icon_characters_blue_bg,
      R.drawable.ic_det_characters_gray),
  DINING(FacilityTypes.DINING, R.string.facility_type_dining, R.drawable.ic_fac_dining_dkb,
      Facility.FacilityDataType.DINING, null, R.drawable.icon_dining_blue_bg,
      R.drawable.ic_det_dining_gray),
  /**
   * DINING_EVENT reuses DINING's title and all three icons; only its FacilityTypes key and
   * database type differ, so the two show up with the same label and icons.
   */
  DINING_EVENT(FacilityTypes.DINING_EVENT, R.string.facility_type_dining, R.drawable.ic_fac_dining_dkb,
      Facility.FacilityDataType.DINING_EVENT, null, R.drawable.icon_dining_blue_bg,
      R.drawable.ic_det_dining_gray),
  ENTERTAINMENT(FacilityTypes.ENTERTAINMENT, R.string.facility_type_entertainment,
      R.drawable.ic_fac_entertainment_dkb, Facility.FacilityDataType.ENTERTAINMENT, null,
      R.drawable.icon_entertainment_blue_bg, R.drawable.ic_det_entertainment_gray),
  EVENTS(FacilityTypes.EVENTS, R.string.facility_type_events, R.drawable.ic_fac_events_dkb,
      Facility.FacilityDataType.EVENTS, null, R.drawable.icon_events_blue_bg,
      R.drawable.ic_det_events_tours_gray),
  TOURS(FacilityTypes.TOURS, R.string.facility_type_tours, R.drawable.ic_fac_tours_dkb,
      Facility.FacilityDataType.TOURS, null, R.drawable.icon_tours_blue_bg,
      R.drawable.ic_det_tours_gray),
  SHOPPING(FacilityTypes.SHOPPING, R.string.facility_type_shopping, R.drawable.ic_fac_shopping_dkb,
      Facility.FacilityDataType.SHOPPING, null, R.drawable.icon_shopping_blue_bg,
      R.drawable.ic_det_shopping_gray),
  HOTELS(FacilityTypes.HOTELS, R.string.facility_type_hotels, R.drawable.ic_fac_resorts_dkb,
      Facility.FacilityDataType.HOTELS, null, R.drawable.icon_resorts_blue_bg,
      R.drawable.ic_det_resorts_gray),
  SPAS(FacilityTypes.SPAS, R.string.facility_type_spas, R.drawable.ic_fac_spa_dkb,
      Facility.FacilityDataType.SPAS, null, R.drawable.icon_spas_blue_bg,
      R.drawable.ic_det_spa_gray),
  RECREATION(FacilityTypes.RECREATION, R.string.facility_type_recreation, R.drawable.ic_fac_recreation_dkb,
      Facility.FacilityDataType.RECREATION, null, R.drawable.icon_recreation_blue_bg,
      R.drawable.ic_det_recreation_grey),
  GUEST_SERVICES(FacilityTypes.GUEST_SERVICES, R.string.facility_type_guest_services,
      R.drawable.ic_fac_guestservices_dkb, Facility.FacilityDataType.GUEST_SERVICES, null,
      R.drawable.icon_guest_service_blue_bg, R.drawable.ic_det_guest_services_gray),
  /**
   * PHOTO_PASS and RESTROOMS have titles of their own, so isGuestService names them explicitly to
   * count them as guest services.
   */
  PHOTO_PASS(FacilityTypes.PHOTO_PASS, R.string.facility_type_photopass, R.drawable.ic_fac_photopass_dkb,
      null, "GSPH02;entityType=guest-service;destination=dlp",
      R.drawable.icon_photopass_blue_bg, R.drawable.ic_det_photopass_gray),
  RESTROOMS(FacilityTypes.RESTROOMS, R.string.facility_type_restrooms, R.drawable.ic_fac_restrooms_dkb,
      null, "GSRES20;entityType=guest-service;destination=dlp",
      R.drawable.icon_restrooms_blue_bg, R.drawable.ic_det_restrooms_gray),

  /**
   * From here on every entry uses the guest-services title, which is what makes isGuestService
   * return true for them, and passes 0 as the detail default icon; 0 is not a valid Android
   * resource id, so these entries carry no detail icon. CELEBRATING_BIRTHDAY maps to the
   * CELEBRATIONS key rather than a key of its own name.
   */
  CELEBRATING_BIRTHDAY(FacilityTypes.CELEBRATIONS, R.string.facility_type_guest_services,
      R.drawable.ic_fac_birthday_dkb, null, "GSBDP02;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  EXPRESS_LUGGAGE(FacilityTypes.EXPRESS_LUGGAGE, R.string.facility_type_guest_services,
      R.drawable.ic_fac_express_luggage_dkb, null, "GSDEL03;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  HOTEL_LUGGAGE(FacilityTypes.HOTEL_LUGGAGE, R.string.facility_type_guest_services,
      R.drawable.ic_fac_hotel_luggage_dkb, null, "GSCLS05;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  MEETINGS(FacilityTypes.MEETINGS, R.string.facility_type_guest_services, R.drawable.ic_fac_meetings_dkb,
      null, "GSMPE18;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  PETS(FacilityTypes.PETS, R.string.facility_type_guest_services, R.drawable.ic_fac_pet_services_dkb,
      null, "GSPET19;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  GROUP_VISITS(FacilityTypes.GROUP_VISITS, R.string.facility_type_guest_services, R.drawable.ic_fac_group_visits_dkb,
      null, "GSGV08;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  /**
   * CITY_HALL and FASTPASS are the only guest-service subtypes with their own list default icon;
   * the rest share icon_guest_service_blue_bg.
   */
  CITY_HALL(FacilityTypes.CITY_HALL, R.string.facility_type_guest_services, R.drawable.ic_fac_city_hall_dkb,
      null, "GSVRC24;entityType=guest-service;destination=dlp",
      R.drawable.icon_city_hall_blue_bg, 0),
  SPECIAL_PRODUCTS(FacilityTypes.SPECIAL_PRODUCTS, R.string.facility_type_guest_services,
      R.drawable.ic_fac_special_products_dkb, null, "GSSSP22;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  VISITING_CHILDREN(FacilityTypes.VISITING_CHILDREN, R.string.facility_type_guest_services,
      R.drawable.ic_fac_visiting_children_dkb, null, "GSVDPC23;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  MEAL_PLANS(FacilityTypes.MEAL_PLANS, R.string.facility_type_guest_services, R.drawable.ic_fac_meal_plans_dkb,
      null, "GSMPL17;entityType=guest-service;destination=dlp", R.drawable.icon_guest_service_blue_bg, 0),
  COGNITIVE_DISABILITIES(FacilityTypes.COGNITIVE_DISABILITIES, R.string.facility_type_guest_services,
      R.drawable.ic_fac_access_cog_dis_dkb, null, "GSMCD11;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  LOST_AND_FOUND(FacilityTypes.LOST_AND_FOUND, R.string.facility_type_guest_services,
      R.drawable.ic_fac_lostnfound_dkb, null, "GSLFO16;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  EXTRA_MAGIC_HOUR(FacilityTypes.EXTRA_MAGIC_HOUR, R.string.facility_type_guest_services,
      R.drawable.ic_fac_magic_hours_dkb, null, "GSEMH01;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  SMOKING(FacilityTypes.SMOKING, R.string.facility_type_guest_services, R.drawable.ic_fac_smokingarea_dkb,
      null, "GSSAR21;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  ATM(FacilityTypes.ATM, R.string.facility_type_guest_services, R.drawable.ic_fac_atm_dkb,
      null, "GSAMS01;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  HEARING_DISABLED(FacilityTypes.HEARING_DISABLED, R.string.facility_type_guest_services,
      R.drawable.ic_fac_access_hearing_imp_dkb, null, "GSHDS10;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  FIRST_AID(FacilityTypes.FIRST_AID, R.string.facility_type_guest_services, R.drawable.ic_fac_firstaid_dkb,
      null, "GSFAI07;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  FASTPASS(FacilityTypes.FASTPASS, R.string.facility_type_guest_services, R.drawable.ic_fac_fastpass_dkb,
      null, "GSDFS04;entityType=guest-service;destination=dlp", R.drawable.icon_fastpass_blue_bg, 0),

  PARKING(FacilityTypes.PARKING, R.string.facility_type_guest_services, R.drawable.ic_fac_parkinglot_dkb,
      null, "GSPF028;entityType=guest-service;destination=dlp", R.drawable.icon_guest_service_blue_bg, 0),

  SPECIAL_DIETARY(FacilityTypes.SPECIAL_DIETARY, R.string.facility_type_guest_services,
      R.drawable.ic_fac_special_dietary_dkb, null, "GSGSDN26;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),

  GUEST_RELATIONS(FacilityTypes.GUEST_RELATIONS, R.string.facility_type_guest_services,
      R.drawable.ic_fac_concierge_dkb, null, "424118;entityType=guest-service",
      R.drawable.icon_guest_service_blue_bg, 0),
  AED(FacilityTypes.AED, R.string.facility_type_guest_services, R.drawable.ic_fac_aeds_dkb, null,
      "GSAED11;entityType=guest-service;destination=dlp", R.drawable.icon_guest_service_blue_bg, 0),

  VISUAL_DISABLED(FacilityTypes.VISUAL_DISABLED, R.string.facility_type_guest_services,
      R.drawable.ic_fac_access_vis_dis_dkb, null, "GSVDI15;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  SERVICE_ANIMALS(FacilityTypes.SERVICE_ANIMALS, R.string.facility_type_guest_services,
      R.drawable.ic_fac_servicedog_dkb, null, "GSSAN026;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  PREGNANT_WOMAN(FacilityTypes.PREGNANT_WOMAN, R.string.facility_type_guest_services,
      R.drawable.ic_fac_expectant_mother_dkb, null, "GSEMO06;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  VISITORS_PHOTOSENSITIVE(FacilityTypes.VISITORS_PHOTOSENSITIVE, R.string.facility_type_guest_services,
      R.drawable.ic_fac_access_photosensitive_dkb, null, "GSMPEP13;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),
  VISITORS_REDUCED_MOBILITY(FacilityTypes.VISITORS_REDUCED_MOBILITY, R.string.facility_type_guest_services,
      R.drawable.ic_fac_access_mob_dis_dkb, null, "GSMD12;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),

  SINGLE_RIDER(FacilityTypes.SINGLE_RIDER, R.string.facility_type_guest_services,
      R.drawable.ic_fac_single_rider_dkb, null, "GSsingleRider;entityType=guest-service;destination=dlp",
      R.drawable.icon_guest_service_blue_bg, 0),

  SPECIAL_NEEDS(FacilityTypes.SPECIAL_NEEDS, R.string.facility_type_guest_services,
      R.drawable.ic_fac_access_special_needs, null,
      "GSSBE14;entityType=guest-service;destination=dlp", R.drawable.icon_guest_service_blue_bg, 0);

  private FacilityTypes type;

  /**
   * String resource id for the display title; it also decides isGuestService, so moving an entry's
   * title to or from facility_type_guest_services changes its classification.
   */
  private int title;

  private int finderIcon;

  /**
   * Null for categories not stored under their own data type; read it through getDatabaseType,
   * which substitutes UNKNOWN.
   */
  private Facility.FacilityDataType databaseType;

  /**
   * Null for top-level categories; for guest-service subtypes, a facility id string that
   * getAncestorId passes back unchanged.
   */
  private String ancestorId;

  private int finderListDefaultIcon;

  /**
   * 0 for guest-service subtypes, which have no detail default icon.
   */
  private int finderDetailDefaultIcon;

  /**
   * Fields are assigned only here and never reassigned, so each constant's values are fixed once
   * the enum is initialised.
   */
  private DLPFacilityType(final FacilityTypes type, final int title, final int finderIcon,
      final Facility.FacilityDataType databaseType, final String ancestorId, int finderListDefaultIcon,
      int finderDetailDefaultIcon) {

    this.type = type;
    this.title = title;
    this.finderIcon = finderIcon;
    this.databaseType = databaseType;
    this.ancestorId = ancestorId;
    this.finderListDefaultIcon = finderListDefaultIcon;
    this.finderDetailDefaultIcon = finderDetailDefaultIcon;
  }

  @Override
  public int getTitle() {

    return this.title;
  }

  @Override
  public int getFinderIcon() {

    return this.finderIcon;
  }

  @Override
  public Facility.FacilityDataType getDatabaseType() {

    // Example: DINING returns DINING, while CHARACTERS and every ancestor-id entry, whose database
    // type is null, return UNKNOWN, so callers never receive null here.
    return (this.databaseType != null ? this.databaseType : Facility.FacilityDataType.UNKNOWN);
  }

  @Override
  public String getAncestorId() {

    // Returns null for the top-level categories and CHARACTERS, so a caller using it as a parent
    // id has to handle that case.
    return this.ancestorId;
  }

  @Override
  public int getFinderListDefaultIcon() {

    // Every constant sets a list icon; unlike the detail icon, no entry passes 0 here.
    return this.finderListDefaultIcon;
  }

  @Override
  public int getFinderDetailDefaultIcon() {

    return this.finderDetailDefaultIcon;
  }

  @Override
  public boolean isGuestService() {

    // Compares resource ids, not text. GUEST_SERVICES and every subtype from CELEBRATING_BIRTHDAY
    // on match the guest-services title, RESTROOMS and PHOTO_PASS match by identity, and entries
    // such as ATTRACTIONS, DINING or HOTELS return false.
    return R.string.facility_type_guest_services == title || this == RESTROOMS || this == PHOTO_PASS;
  }

  @Override
  public FacilityTypes getType() {

    return this.type;
  }
}
