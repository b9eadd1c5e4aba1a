/*
 * Turns a facility's facets into dining summary text, one styled and one for accessibility. Both
 * methods split the facets with FacilityFacet.filterByCategory, using category keys looked up in
 * the injected FacetCategoryConfig: price-range facets first, cuisine facets second. A null or
 * empty facet list gives an empty string from either method.
 */
package com.evtetec.wdpro.facilityui.business;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.List;

import javax.inject.Inject;

/**
 * Returns Dining Facet Strings
 */

public final class DiningFacetStrategy {

    private final FacetCategoryConfig facetCategoryConfig;

    @Inject
    public DiningFacetStrategy(FacetCategoryConfig facetCategoryConfig) {
        this.facetCategoryConfig = facetCategoryConfig;
    }

    public final CharSequence getFacetString(List<FacilityFacet> facilityFacets) {
        CharSequence status = "";
        if (facilityFacets != null && !facilityFacets.isEmpty()) {
            SpannableStringBuilder diningDescription = new SpannableStringBuilder();
            // status refers to the builder, so the appends below reach the returned value; if no
            // facet matches either category, an empty builder is returned.
            status = diningDescription;
            List<FacilityFacet> priceRangeFacets = FacilityFacet.filterByCategory(facilityFacets, facetCategoryConfig.getFacetValueByType(FacetCategory.FacetCategoryTypes.PRICE_RANGE));
            for (FacilityFacet priceRangeFacet : priceRangeFacets) {
                // Separators go only between entries, so price facets with ids A and B give "A -
                // B".
                if (diningDescription.length() > 0) {
                    diningDescription.append(" - ");
                }
                int start = diningDescription.length();
                String value = priceRangeFacet.getUrlFriendlyId();
                diningDescription.append(value);
                // The bold span covers only the id just appended, so the separators keep regular
                // weight.
                diningDescription.setSpan(new StyleSpan(Typeface.BOLD), start, start + value.length(), 0);

            }

            List<FacilityFacet> diningCategoryFacets = FacilityFacet.filterByCategory(facilityFacets, facetCategoryConfig.getFacetValueByType(FacetCategory.FacetCategoryTypes.CUISINE));
            for (FacilityFacet diningCategoryFacet : diningCategoryFacets) {
                // The length check is on the whole builder, so the first cuisine follows the price
                // text with ", ", e.g. "A - B, X, Y".
                if (diningDescription.length() > 0) {
                    diningDescription.append(", ");
                }
                diningDescription.append(diningCategoryFacet.getValue());
            }

        }
        return status;
    }

    public final CharSequence getAccessibleFacetString(List<FacilityFacet> facilityFacets) {
        CharSequence facetsDescription = "";
        if (facilityFacets != null && !facilityFacets.isEmpty()) {
            ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(facetCategoryConfig.context);
            List<FacilityFacet> priceFacets = FacilityFacet.filterByCategory(facilityFacets, facetCategoryConfig.getFacetValueByType(FacetCategory.FacetCategoryTypes.PRICE_RANGE));
            // All price facets go to FinderAdapterUtils as one group, producing a single
            // description ahead of the cuisines.
            String priceRangeDescription = FinderAdapterUtils.getAccessiblePriceRange(facetCategoryConfig.context, priceFacets, false);
            contentDescriptionBuilder.appendWithSeparator(priceRangeDescription);
            List<FacilityFacet> diningCategoryFacets = FacilityFacet.filterByCategory(facilityFacets, facetCategoryConfig.getFacetValueByType(FacetCategory.FacetCategoryTypes.CUISINE));
            for (FacilityFacet diningCategoryFacet : diningCategoryFacets) {
                contentDescriptionBuilder.appendWithSeparator(diningCategoryFacet.getValue());
            }
            // toString() yields a plain String, so the accessible text carries no spans, unlike
            // getFacetString.
            facetsDescription = contentDescriptionBuilder.toString();
        }
        return facetsDescription;
    }


}
