/*
 * Indexes facet categories by their category type and resolves a type to display text through
 * Android string resources. The constructor fills facetCategoryMap. Lookups take the first
 * category stored under a type, and the two string getters pass that category's resource id to the
 * Context.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes;
import com.evtetec.wdpro.facilityui.model.FacetCategoryTitle;
import com.google.common.collect.ArrayListMultimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FacetCategoryConfig {

    public Map<FacetCategoryTypes, List<FacetCategoryTypes>> facetGroups = new HashMap<>();
    public ArrayListMultimap<FacetCategoryTypes, FacetCategory> facetCategoryMap = ArrayListMultimap.create();
    public final Context context;

    public FacetCategoryConfig(Context context, FacetCategory[]... facets) {
        this.context = context;
        // Reads exactly the first five arrays, in order, so callers must pass at least five and
        // any array past the fifth is ignored. All categories that share a type are kept, in
        // insertion order.
        for (int i = 0; i < 5; i++) {
            for (FacetCategory facetCategory : facets[i]) {
                facetCategoryMap.put(facetCategory.getFacetCategoryType(), facetCategory);
            }
        }
    }

    private FacetCategory getFacetCategory(FacetCategoryTypes category) {
        // ArrayListMultimap.get returns an empty collection rather than null for an absent key, so
        // a type that was never registered reaches the null return.
        Iterator<FacetCategory> iterator = facetCategoryMap.get(category).iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    public List<FacetCategoryTypes> getFacetsForGroup(FacetCategoryTypes category) {
        return facetGroups.containsKey(category) ? facetGroups.get(category) : new ArrayList<FacetCategoryTypes>();
    }

    public String getFacetValueByType(FacetCategoryTypes category) {
        FacetCategory facetCategory = getFacetCategory(category);
        // An unregistered type yields an empty string instead of a resource lookup.
        return facetCategory == null ? "" : context.getString(facetCategory.getValueResourceId());
    }

    public String getFacetDisplayStringByType(FacetCategoryTypes category) {
        // Expects the first category under this type to be a FacetCategoryTitle, and unlike
        // getFacetValueByType it has no empty-string fallback.
        FacetCategoryTitle facetCategoryTitle = (FacetCategoryTitle) getFacetCategory(category);
        return context.getString(facetCategoryTitle.getDisplayStringResourceId());
    }

}
