package com.evtetec.wdpro.support.filter;

import java.io.Serializable;
import java.util.List;

/**
 * It represents a Group of Filter Item to be display filter header and a list of item to be display and select from the
 * {@link FilterFragment}, a FilterGroup is represented UI as a {@link FilterCategoryView}
 */
public interface FilterGroup extends Serializable {
    /**
     * Type of Filter it is present
     * 
     * @return if we want to display multiple selection or single selection
     */
    public FilterCategory getCategory();

    /**
     * The header name to be display in the FilterCategoryView, section allows to expanded or collapsed of the list of
     * item
     * 
     * @return the header name
     */
    public String getGroupTitle();

    /**
     * The items of this group.
     * 
     * @return a list of selectable items
     */
    public List<FilterItem> getFilterItems();

}
