/*
 * Filter group that keeps its FinderFilterCategoryWrapper, so equality can compare categories
 * directly.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.facilityui.model.finderfilter.FinderFilterCategoryWrapper;
import com.evtetec.wdpro.support.filter.BasicFilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;

import java.util.List;

/**
 * To support detecting duplicate finder groups
 */
public final class FinderFilterGroup extends BasicFilterGroup {
    private FinderFilterCategoryWrapper categoryWrapper;

    public FinderFilterGroup(String groupTitle, FinderFilterCategoryWrapper categoryWrapper,
                             List<FilterItem> items) {
        super(groupTitle, categoryWrapper, items);
        this.categoryWrapper = categoryWrapper;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when the classes match exactly and both wrappers hold the same facetCategoryType.
        // Title and items are ignored, so two LOCATION groups with different items are equal.
        return this == o || o != null && getClass() == o.getClass() &&
                this.categoryWrapper.facetCategoryType == ((FinderFilterGroup) o).categoryWrapper.facetCategoryType;
    }
}
