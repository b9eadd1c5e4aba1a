/*
 * Holds up to three description entries, which Gson maps from the JSON keys MobileLong,
 * Ingredients and MobileShort.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Descriptions implements Serializable{

	private static final long serialVersionUID = 1L;
	
    /**
     * Each field starts absent, so when a key is missing from the JSON its getter returns an
     * absent Optional rather than null.
     */
    @SerializedName("MobileLong")
    private Optional<DescriptionItem> mobileLong = Optional.<DescriptionItem>absent();

    @SerializedName("Ingredients")
    private Optional<DescriptionItem> ingredients = Optional.<DescriptionItem>absent();

    @SerializedName("MobileShort")
    private Optional<DescriptionItem> mobileShort = Optional.<DescriptionItem>absent();

    public Optional<DescriptionItem> getMobileLong() {
        return mobileLong;
    }

    public Optional<DescriptionItem> getIngredients() {
        return ingredients;
    }

    public Optional<DescriptionItem> getMobileShort() {
        return mobileShort;
    }

}
