/*
 * Holds the single dining experience facet value RESERVATIONS_ACCEPTED, which reports the category
 * type of the same name and the reservations_accepted string resource.
 */
package com.evtetec.wdpro.dlp.model.facetcategories;

import com.evtetec.wdpro.facilityui.model.FacetCategory;

import fr.disneylandparis.android.R;

public enum DiningExperienceCategory implements FacetCategory {
    RESERVATIONS_ACCEPTED(FacetCategoryTypes.RESERVATIONS_ACCEPTED);

    private FacetCategoryTypes categoryType;
    private int valueResourceId;

    private DiningExperienceCategory(FacetCategoryTypes categoryType) {
        this.categoryType = categoryType;
        // Set without regard to the constructor argument, so a new constant added here would share
        // this text unless the constructor is given a text parameter.
        this.valueResourceId = R.string.reservations_accepted;
    }

    @Override
    public final FacetCategoryTypes getFacetCategoryType() {
        return categoryType;
    }

    @Override
    public final int getValueResourceId() {
        return valueResourceId;
    }
}
