/*
 * Holds the single height facet value ANY_HEIGHT, which reports the category type of the same name
 * and the any_height string resource.
 */
package com.evtetec.wdpro.dlp.model.facetcategories;

import com.evtetec.wdpro.facilityui.model.FacetCategory;

import fr.disneylandparis.android.R;

public enum HeightCategory implements FacetCategory {
    ANY_HEIGHT(FacetCategoryTypes.ANY_HEIGHT);

    private FacetCategoryTypes categoryType;
    private int valueResourceId;

    private HeightCategory(FacetCategoryTypes categoryType) {
        this.categoryType = categoryType;
        // Fixed for every constant, since the constructor takes only the category type and no text
        // id.
        this.valueResourceId = R.string.any_height;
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
