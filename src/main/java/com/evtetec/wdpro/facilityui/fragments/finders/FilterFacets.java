package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.filter.FilterCategory;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter selections from the caller, normalised for location and height groups when constructed.
 */
public final class FilterFacets {
	Multimap<FilterGroup, FilterItem> filterSets;

	/**
	 * this param specify if the locations should be in a different FilterGroup or be included in the same groups
	 */
	private boolean isLocationsInSeparateGroup = true;
	List<String> locationIds = new ArrayList<>();
	List<String> locationNames = new ArrayList<>();

	private List<FilterItem> locationFilterItems;

	public FilterFacets(Multimap<FilterGroup, FilterItem> filterSets, boolean isLocationsInSeparateGroup) {
		Preconditions.checkNotNull(filterSets);
		// Guava copies the map, so the changes below never touch the caller's multimap.
		this.filterSets = ArrayListMultimap.create(filterSets);
		this.isLocationsInSeparateGroup = isLocationsInSeparateGroup;

		if (containsFacetCategory(FacetCategory.FacetCategoryTypes.LOCATION)) {
			processLocationIds();
		}
		if (containsFacetCategory(FacetCategory.FacetCategoryTypes.HEIGHT)) {
			processHeightFilters();
		}
	}

	/**
	 * locationIds and locationNames are filled in the same order, so index i in one matches index
	 * i in the other.
	 */
	private void processLocationIds() {
		for (FilterItem item : getSelectedFilterFacets(FacetCategory.FacetCategoryTypes.LOCATION)) {
			locationIds.add(item.getId());
			locationNames.add(item.getValue());
		}
		if (isLocationsInSeparateGroup) {
			FilterCategory locationFacetCategory = FacetCategory.FacetCategoryTypes.LOCATION;
			List<FilterItem> locationFilterItems = new ArrayList<>();
			Multimap<FilterGroup, FilterItem> mapWithoutLocations = ArrayListMultimap.create();
			for (FilterGroup filterGroup : filterSets.keySet()) {
				if (!filterGroup.getCategory().equals(locationFacetCategory)) {
					mapWithoutLocations.putAll(filterGroup, filterSets.get(filterGroup));
				} else {
					locationFilterItems.addAll(filterSets.get(filterGroup));
				}
			}
			// After this, containsFacetCategory(LOCATION) returns false, and location items live
			// only in locationFilterItems.
			filterSets = mapWithoutLocations;
			this.locationFilterItems = locationFilterItems;
		}
	}

	/**
	 * If a range of Height filters are selected we want to include everything down to lowest selection of height.
	 * For ex: If r1, r2, r3 are selected user should get all other height less then it along with r3
	 * So update the list to include r4.
	 */
	private void processHeightFilters() {
		FilterGroup heightFilterFacet = findFacetCategory(FacetCategory.FacetCategoryTypes.HEIGHT);
		if (heightFilterFacet == null) {
			return;
		}
		List<FilterItem> allHeights = heightFilterFacet.getFilterItems();
		boolean selected = false;
		// This is a copy, so adding to it does not change filterSets until the putAll below.
		List<FilterItem> selectedHeightFilters = getSelectedFilterFacets(FacetCategory.FacetCategoryTypes.HEIGHT);
		// The group's items are removed first, so the putAll replaces them instead of adding
		// duplicates.
		filterSets.removeAll(heightFilterFacet);
		// Walks from the first item to the last, adding every unselected item that comes after a
		// selected one. With items [a, b, c, d] and b selected, the result is [b, c, d].
		for (int i = 0; i < allHeights.size(); i++) {
			FilterItem item = allHeights.get(i);
			if (selectedHeightFilters.contains(item)) {
				selected = true;
			}
			if (!selectedHeightFilters.contains(item) && selected) {
				selectedHeightFilters.add(item);
			}
		}
		// The last item is always kept, even when no height was selected.
		FilterItem lowestHeightItem = allHeights.get(allHeights.size() - 1);
		if (!selectedHeightFilters.contains(lowestHeightItem)) {
			selectedHeightFilters.add(lowestHeightItem);
		}
		filterSets.putAll(heightFilterFacet, selectedHeightFilters);
	}

	public boolean containsFacetCategory(FilterCategory facetCategory) {
		for (FilterGroup item : filterSets.keySet()) {
			if (item.getCategory().equals(facetCategory)) {
				return true;
			}
		}

		return false;
	}

	private FilterGroup findFacetCategory(FilterCategory facetCategory) {
		for (FilterGroup item : filterSets.keySet()) {
			if (item.getCategory().equals(facetCategory)) {
				return item;
			}
		}

		return null;
	}

	public ArrayList<FilterItem> getSelectedFilterFacets(FilterCategory facetCategory) {
		FilterGroup filterGroup = findFacetCategory(facetCategory);
		// Returns an empty list when the category has no group.
		return filterGroup != null ? Lists.newArrayList(filterSets.get(filterGroup)) : new ArrayList<>();
	}
}
