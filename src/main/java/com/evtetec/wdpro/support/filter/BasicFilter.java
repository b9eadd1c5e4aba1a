/*
 * Holds a non-null multimap of selected filter items keyed by their group and reports whether
 * nothing is selected; a null map fails at construction rather than on later use.
 */
package com.evtetec.wdpro.support.filter;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import java.io.Serializable;

public class BasicFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    protected final Multimap<FilterGroup, FilterItem> selectedFilters;

    public BasicFilter(Multimap<FilterGroup, FilterItem> selectedFilters) {
        Preconditions.checkNotNull(selectedFilters, "Selected Filters should not be null.");
        this.selectedFilters = selectedFilters;
    }

    public boolean isEmpty() {
        return selectedFilters.isEmpty();
    }

}
