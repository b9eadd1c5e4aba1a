package com.evtetec.wdpro.facilityui.model.finderfilter;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.filter.BasicFilterCategory;
import com.google.common.base.Preconditions;

/**
 * A {@link com.evtetec.wdpro.support.filter.FilterCategory} implementation to represent categories of the Finder filters only.
 */
public final class FinderFilterCategoryWrapper extends BasicFilterCategory {

    public FacetCategory.FacetCategoryTypes facetCategoryType;

    /**
     * Default Constructor
     * @param facetCategoryType {@link FacetCategory.FacetCategoryTypes}
     */
    public FinderFilterCategoryWrapper(FacetCategory.FacetCategoryTypes facetCategoryType) {
        // A null type throws NullPointerException here, when multipleSelectionAllowed is read,
        // before the check on the next line runs.
        super(facetCategoryType.multipleSelectionAllowed);
        Preconditions.checkNotNull(facetCategoryType);
        this.facetCategoryType = facetCategoryType;
    }

    /**
     * Check the equality for different object types not limited to FinderFilterCategoryWrapper
     * @param o object
     * @return true if the object is considered equal to this wrapper
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Only a FacetCategoryTypes value can match, and only when it is the same enum constant
        // held here. Another FinderFilterCategoryWrapper instance matches when it holds the same type.
        if (getClass() != o.getClass()) {
            return o instanceof FacetCategory.FacetCategoryTypes
                    ? facetCategoryType == o
                    : false;
        }
        return facetCategoryType == ((FinderFilterCategoryWrapper) o).facetCategoryType;
    }

    /**
     * Returns the hash code of the wrapper
     * @return hash code based on the facet category type
     */
    @Override
    public final int hashCode() {
        // The hash depends only on facetCategoryType. For example, a type hash of 7 gives 217.
        int result = facetCategoryType.hashCode();
        result = 31 * result;
        return result;
    }
}
