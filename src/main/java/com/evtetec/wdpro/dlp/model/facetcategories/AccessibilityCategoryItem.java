/*
 * Defines the accessibility facet values as AccessibilityCategory constants, each holding a
 * drawable icon id from the park R class and a text id from the application R class. Every
 * constant reports the UNTYPED facet category type, so the category type cannot tell these items
 * apart and callers go by the constant itself or its ids. The one piece of mutable state is the
 * display string, which is null until setDisplayString is called and is then returned by
 * getDisplayString.
 */
package com.evtetec.wdpro.dlp.model.facetcategories;

import com.evtetec.wdpro.facilityui.model.AccessibilityCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.park.R;

public enum AccessibilityCategoryItem implements AccessibilityCategory {

    /**
     * Icons are not unique: the wheelchair icon serves three constants, the service dog icon two
     * and the health disorder icon two, so an icon id cannot be mapped back to a single item.
     */
    AMBULATORY(R.drawable.ic_fac_access_ambulatory_dkb, fr.disneylandparis.android.R.string.must_be_ambulatory),
    CAPABLE_CLIMBING_STEPS(R.drawable.ic_fac_climbing_steps_dkb, fr.disneylandparis.android.R.string.must_be_capable_of_climbing_steps),
    WHEELCHAIR_ACCESIBLE(R.drawable.ic_fac_access_wheelchair_access_dkb, fr.disneylandparis.android.R.string.wheelchair_accessible),
    WHEELCHAIR_TRANSFER_FROM(R.drawable.ic_fac_access_transfer_from_dkb, fr.disneylandparis.android.R.string.must_transfer_from_wheelchair_or_ecv),
    SUITABLE_AMPUTEES(R.drawable.ic_fac_limbs_atrophy_dkb, fr.disneylandparis.android.R.string.suitable_for_amputees),
    SUITABLE_DIFFICULTY_STANDING(R.drawable.ic_fac_difficulty_standing_dkb, fr.disneylandparis.android.R.string.suitable_for_guests_who_have_difficulty_standing),
    SUITABLE_PREGNANT(R.drawable.ic_fac_expectant_mother_dkb, fr.disneylandparis.android.R.string.suitable_for_pregnant_women),
    SUITABLE_LEARNING_DISABILITIES(R.drawable.ic_fac_learning_dis_dkb, fr.disneylandparis.android.R.string.suitable_for_guests_with_learning_disabilities),
    SUITABLE_BEHAVIOR_AUTISM(R.drawable.ic_fac_autism_dkb, fr.disneylandparis.android.R.string.suitable_for_guests_with_a_behavior_or_autism),
    SIGN_LANGUAGE(R.drawable.ic_fac_access_sign_language_dkb, fr.disneylandparis.android.R.string.sign_language),
    SUITABLE_VISUALLY_IMPAIRED(R.drawable.ic_fac_access_vis_dis_dkb, fr.disneylandparis.android.R.string.suitable_for_visually_impaired_guests),
    SUITABLE_MENTALLY_DISABLED(R.drawable.ic_fac_access_cog_dis_dkb, fr.disneylandparis.android.R.string.suitable_for_mentally_disabled_guests),
    SUITABLE_HEARING_IMPAIRED(R.drawable.ic_fac_access_hearing_imp_dkb, fr.disneylandparis.android.R.string.suitable_for_hearing_impaired_guests),
    SUITABLE_DEBILITATING_ILLNESS(R.drawable.ic_fac_access_health_disorder_dkb, fr.disneylandparis.android.R.string.suitable_for_guests_suffering_from_debilitating_illness),
    SUITABLE_BLIND(R.drawable.ic_fac_blind_guests_dkb, fr.disneylandparis.android.R.string.suitable_for_blind_guests),
    STROBE_LIGHT_EFFECT(R.drawable.ic_fac_access_photosensitive_dkb, fr.disneylandparis.android.R.string.strobe_light_effect),
    EQUIPPED_INTRODUCTION_LOOP(R.drawable.ic_fac_access_introduction_loop_dkb, fr.disneylandparis.android.R.string.attraction_equipped_with_an_induction_loop),
    GUIDE_ASSISTANCE_DOGS(R.drawable.ic_fac_servicedog_dkb, fr.disneylandparis.android.R.string.guide_and_assistance_dogs_allowed),
    DIMLY_LIT_AREAS(R.drawable.ic_fac_access_dimly_lit_dkb, fr.disneylandparis.android.R.string.attraction_includes_very_dimly_lit_areas),
    BUBBLES(R.drawable.ic_fac_access_bubbles_dkb, fr.disneylandparis.android.R.string.bubbles),
    WHEELCHAIR_ACCESSIBLE_RESERVED_SPACE(R.drawable.ic_fac_access_wheelchair_access_dkb, fr.disneylandparis.android.R.string.wheelchair_accessible_reserved_space),
    LIGHT_RAINFALL(R.drawable.ic_fac_access_light_rainfall_dkb, fr.disneylandparis.android.R.string.light_rainfall),
    ALL_DISABLED(R.drawable.ic_fac_access_wheelchair_access_dkb, fr.disneylandparis.android.R.string.all_disabled_guests),
    SUITABLE_HEALTH_DISORDER(R.drawable.ic_fac_access_health_disorder_dkb, fr.disneylandparis.android.R.string.suitable_health_disorder),
    /**
     * This constant, GOOD_HEALTH and NO_SERVICE_ANIMALS pass 0 as the icon id; 0 is never a valid
     * Android resource id, so these have no icon and a caller must check for 0 before loading a
     * drawable.
     */
    EXPECTANT_MOTHERS(0, fr.disneylandparis.android.R.string.expectant_mothers_may_not_ride),
    GOOD_HEALTH(0, fr.disneylandparis.android.R.string.must_be_in_good_health),
    SERVICE_ANIMALS(R.drawable.ic_fac_servicedog_dkb, fr.disneylandparis.android.R.string.service_animals),
    /**
     * Shares its text resource with SERVICE_ANIMALS; the two differ only in the icon id, which is
     * 0 here, so the text alone does not tell which of the two was chosen.
     */
    NO_SERVICE_ANIMALS(0, fr.disneylandparis.android.R.string.service_animals);

    /**
     * Enum constants exist once per class loader, so a value stored here is shared by every user
     * of that constant, and a later call to setDisplayString replaces the earlier value for all of
     * them.
     */
    private String displayString;
    private int iconResourceId;
    private int valueResourceId;

    private AccessibilityCategoryItem(int iconResourceId, int valueResourceId) {
        this.iconResourceId = iconResourceId;
        this.valueResourceId = valueResourceId;
    }

    @Override
    public final FacetCategory.FacetCategoryTypes getFacetCategoryType() {
        return FacetCategory.FacetCategoryTypes.UNTYPED;
    }

    @Override
    public final int getIconResourceId() {
        return iconResourceId;
    }

    @Override
    public final int getValueResourceId() {
        return valueResourceId;
    }

    @Override
    public final String getDisplayString() {
        return displayString;
    }

    @Override
    public final void setDisplayString(String displayString) {
        this.displayString = displayString;
    }
}
