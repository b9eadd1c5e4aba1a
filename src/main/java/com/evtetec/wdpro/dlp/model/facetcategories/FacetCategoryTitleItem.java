/*
 * Maps each facet category type to the two string resources used to title it: a display string id
 * from the park R class and a value id from the application R class. Each constant is built once
 * with these three values and the three getters return them unchanged, so a caller holding a
 * FacetCategoryTypes value finds its title by scanning values() for the matching
 * getFacetCategoryType(). No two constants share a category type, so such a scan yields at most
 * one match.
 */
package com.evtetec.wdpro.dlp.model.facetcategories;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategoryTitle;
import com.evtetec.wdpro.park.R;

public enum FacetCategoryTitleItem implements FacetCategoryTitle {

    /**
     * Every constant but QUICK_SERVICE uses the category type whose name matches its own;
     * QUICK_SERVICE maps to QUICK, so search by type rather than by constant name.
     */
    ACTIVITY_TYPE(FacetCategory.FacetCategoryTypes.ACTIVITY_TYPE, R.string.facet_category_activity_type, fr.disneylandparis.android.R.string.activity_type),
    AGE(FacetCategory.FacetCategoryTypes.AGE, R.string.facet_category_age_type, fr.disneylandparis.android.R.string.age),
    ANNUAL_PASS(FacetCategory.FacetCategoryTypes.ANNUAL_PASS, R.string.facet_category_annual_passholder_type, fr.disneylandparis.android.R.string.annual_pass),
    CUISINE(FacetCategory.FacetCategoryTypes.CUISINE, R.string.facet_category_cuisine_type, fr.disneylandparis.android.R.string.cuisine),
    DINING_EXP(FacetCategory.FacetCategoryTypes.DINING_EXP, R.string.facet_category_dining_experience_type, fr.disneylandparis.android.R.string.dining_experience),
    DINING_PLAN(FacetCategory.FacetCategoryTypes.DINING_PLAN, R.string.facet_category_dining_plans_type, fr.disneylandparis.android.R.string.dining_plans),
    ENTERTAINMENT_TYPE(FacetCategory.FacetCategoryTypes.ENTERTAINMENT_TYPE, R.string.facet_category_entertainment_type, fr.disneylandparis.android.R.string.entertainment_type),
    EXPERIENCE_TYPE(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE, R.string.facet_category_experience_type, fr.disneylandparis.android.R.string.experience_type),
    HEIGHT(FacetCategory.FacetCategoryTypes.HEIGHT, R.string.facet_category_height_type, fr.disneylandparis.android.R.string.height),
    INTERESTS(FacetCategory.FacetCategoryTypes.INTERESTS, R.string.facet_category_interests_type, fr.disneylandparis.android.R.string.interests),
    MEAL_PERIOD(FacetCategory.FacetCategoryTypes.MEAL_PERIOD, R.string.facet_category_meal_period_type, fr.disneylandparis.android.R.string.meal_period),
    MERCHANDISE(FacetCategory.FacetCategoryTypes.MERCHANDISE, R.string.facet_category_merchandise_type, fr.disneylandparis.android.R.string.merchandise),
    PRICE(FacetCategory.FacetCategoryTypes.PRICE, R.string.facet_category_price_type, fr.disneylandparis.android.R.string.price_facet),
    PRICE_RANGE(FacetCategory.FacetCategoryTypes.PRICE_RANGE, R.string.facet_category_price_range_type, fr.disneylandparis.android.R.string.price_range),
    /**
     * TABLE_SERVICE and QUICK_SERVICE reuse the dining experience display id of DINING_EXP and
     * differ only in category type and value id, so the display id alone cannot identify a title.
     */
    TABLE_SERVICE(FacetCategory.FacetCategoryTypes.TABLE_SERVICE, R.string.facet_category_dining_experience_type, fr.disneylandparis.android.R.string.table_service_facet_category),
    QUICK_SERVICE(FacetCategory.FacetCategoryTypes.QUICK, R.string.facet_category_dining_experience_type, fr.disneylandparis.android.R.string.quick_service_facet_category),
    /**
     * A display id of -1 is not a resource id; resolving it through Android Resources throws
     * Resources.NotFoundException, so check for it before looking up the display string of
     * OTHER_DINING.
     */
    OTHER_DINING(FacetCategory.FacetCategoryTypes.OTHER_DINING, -1, fr.disneylandparis.android.R.string.other_dining_facet_category),
    THRILL_LEVEL(FacetCategory.FacetCategoryTypes.THRILL_LEVEL, R.string.facet_category_thrill_type, fr.disneylandparis.android.R.string.thrill_factor),
    ACCESSIBILITY_SERVICE_ANIMALS(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_SERVICE_ANIMALS, R.string.facet_category_service_animals_type, fr.disneylandparis.android.R.string.service_animals_facet),
    ACCESSIBILITY_PHYSICAL_CON(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_PHYSICAL_CON, R.string.facet_category_physical_considerations_type, fr.disneylandparis.android.R.string.physical_considerations),
    ACCESSIBILITY_MOBILITIES(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_MOBILITIES,R.string.facet_category_mobility_disabilities_type, fr.disneylandparis.android.R.string.mobility_disabilities),
    ACCESSIBILITY_HEARING_VISUAL(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_HEARING_VISUAL, R.string.facet_category_hearing_visual_type, fr.disneylandparis.android.R.string.hearing_and_visual_disability),

    /**
     * The hotel titles follow the same pattern, each with its own display and value ids, unlike
     * the shared dining display id above.
     */
    HOTEL_TYPE(FacetCategory.FacetCategoryTypes.HOTEL_TYPE, R.string.facet_category_hotel_type, fr.disneylandparis.android.R.string.hotel_type),
    HOTEL_CATEGORY(FacetCategory.FacetCategoryTypes.HOTEL_CATEGORY, R.string.facet_category_hotel_category_type, fr.disneylandparis.android.R.string.hotel_category),
    HOTEL_LOCATION(FacetCategory.FacetCategoryTypes.HOTEL_LOCATION, R.string.facet_category_hotel_location_type, fr.disneylandparis.android.R.string.hotel_location),
    HOTEL_CHARACTERISTICS(FacetCategory.FacetCategoryTypes.HOTEL_CHARACTERISTICS, R.string.facet_category_hotel_characteristics_type, fr.disneylandparis.android.R.string.hotel_characteristics),
    HOTEL_AMENITIES(FacetCategory.FacetCategoryTypes.HOTEL_AMENITIES, R.string.facet_category_hotel_amenities_type, fr.disneylandparis.android.R.string.hotel_amenities);

    private FacetCategory.FacetCategoryTypes categoryType;
    /**
     * Points into the park R class and may be -1, as OTHER_DINING shows, whereas every value id
     * below points into the application R class.
     */
    private int displayStringResourceId;
    private int valueResourceId;

    private FacetCategoryTitleItem(FacetCategory.FacetCategoryTypes categoryType, int displayStringResourceId,
                                   int valueResourceId) {
        this.categoryType = categoryType;
        this.displayStringResourceId = displayStringResourceId;
        this.valueResourceId = valueResourceId;
    }

    @Override
    public final FacetCategory.FacetCategoryTypes getFacetCategoryType() {
        return categoryType;
    }

    @Override
    public final int getDisplayStringResourceId() {
        return displayStringResourceId;
    }

    @Override
    public final int getValueResourceId() {
        return valueResourceId;
    }

}
