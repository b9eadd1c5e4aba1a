/*
 * Holds the single age facet value ALL_AGES, which reports the ALL_AGES category type and the
 * all_ages string resource.
 */
package com.evtetec.wdpro.dlp.model.facetcategories;

import com.evtetec.wdpro.facilityui.model.FacetCategory;

import fr.disneylandparis.android.R;

public enum AgeCategory implements FacetCategory {
    ALL_AGES(FacetCategoryTypes.ALL_AGES);

    private FacetCategoryTypes categoryType;
    private int valueResourceId;

    private AgeCategory(FacetCategoryTypes categoryType) {
        this.categoryType = categoryType;
        // The text id is fixed here rather than taken from a parameter, so any constant added
        // later would get this same string.
        this.valueResourceId = R.string.all_ages;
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
