/*
 * Marks a filterable facet category that exposes a string resource for its value and the category
 * type it belongs to; the nested enum supplies those types and whether each allows selecting
 * several values at once.
 */
package com.evtetec.wdpro.facilityui.model;

import android.support.annotation.StringRes;

import com.evtetec.wdpro.support.filter.FilterCategory;

public interface FacetCategory {

  public static enum FacetCategoryTypes implements FilterCategory {
        UNTYPED, LOCATION((byte) 0), RESERVATIONS_ACCEPTED, MOBILE_ORDER, QUICK, ACTIVITY_TYPE, AGE, ALL_AGES,
        ANNUAL_PASS, CUISINE, DINING_EXP, OTHER_DINING, ENTERTAINMENT_TYPE, EXPERIENCE_TYPE, HEIGHT((byte) 0),
        INTERESTS, MEAL_PERIOD, MERCHANDISE, PRICE, PRICE_RANGE, TABLE_SERVICE, THRILL_LEVEL, 
        ACCESSIBILITY_SERVICE_ANIMALS, ACCESSIBILITY_PHYSICAL_CON, ACCESSIBILITY_MOBILITIES, ACCESSIBILITY_HEARING_VISUAL,
        GUEST_SERVICES, DINING_PLAN, ANY_HEIGHT, HOTEL_TYPE, HOTEL_CATEGORY, HOTEL_LOCATION, HOTEL_CHARACTERISTICS,
        HOTEL_AMENITIES, EXPECTANT_MOTHERS, HEALTH_CONCERNS, FEATURES, SPA_SERVICES, GUEST_RATING;


    //by default multiple selection is allowed
      public boolean multipleSelectionAllowed = true;

    /**
     * The byte's value is never read: any byte argument, as passed by LOCATION and HEIGHT,
     * switches that constant to single selection, while all others keep the default.
     */
    FacetCategoryTypes(byte selectionMode) {
        multipleSelectionAllowed = false;
    }

      FacetCategoryTypes() {
      }

      @Override
      public final boolean isMultipleSelectionAllowed() {
        return multipleSelectionAllowed;
      }
  }

  @StringRes
  int getValueResourceId();

  FacetCategoryTypes getFacetCategoryType();
}
