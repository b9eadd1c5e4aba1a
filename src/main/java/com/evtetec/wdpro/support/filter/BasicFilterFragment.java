/*
 * Keeps the user's selected filter items as a multimap keyed by group, which the base fragment
 * reads and updates through the overridden hooks. The map is restored in onCreate, saved in
 * onSaveInstanceState, and handed out by getFilter as an immutable snapshot wrapped in a
 * BasicFilter.
 */
package com.evtetec.wdpro.support.filter;

import android.os.Bundle;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class BasicFilterFragment extends FilterFragment<BasicFilter> {

	protected Multimap<FilterGroup, FilterItem> selectedFilterItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments take precedence over saved state, so after recreation a selection passed in
		// arguments replaces whatever the user had changed and saved.
		if (getArguments().containsKey("SELECTED_FILTER_ITEMS")) {
			selectedFilterItems = (Multimap<FilterGroup, FilterItem>)getArguments().getSerializable("SELECTED_FILTER_ITEMS");
		} else if (savedInstanceState != null && savedInstanceState.getSerializable("SELECTED_FILTER_ITEMS") != null) {
			selectedFilterItems = (Multimap<FilterGroup, FilterItem>) savedInstanceState.getSerializable
					("SELECTED_FILTER_ITEMS");
		} else if (selectedFilterItems == null) {
			selectedFilterItems = ArrayListMultimap.create();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable("SELECTED_FILTER_ITEMS", (Serializable) selectedFilterItems);
	}

	@Override
	public BasicFilter getFilter() {
		// The copy detaches the returned filter from later selection changes made in this
		// fragment.
		return new BasicFilter(ImmutableMultimap.copyOf(selectedFilterItems));
	}

	@Override
	protected final boolean isSelectedFilterEmpty() {
		return selectedFilterItems.isEmpty();
	}

	@Override
	protected Collection<FilterItem> getSelectedItemForGroup(FilterGroup filterGroup) {
		Collection<FilterItem> collection = selectedFilterItems.get(filterGroup);
		return collection == null ? new ArrayList<FilterItem>() : collection;
	}

	@Override
	protected void updateFilterItemSelection(FilterGroup group, FilterItem filterItem, boolean isSelected) {
		if (isSelected) {
			selectedFilterItems.put(group, filterItem);
		} else {
			// Removes only this one group-item pair; other items selected in the same group stay.
			selectedFilterItems.remove(group, filterItem);
		}
	}

	@Override
	protected void clearSelectedFilters() {
		selectedFilterItems.clear();
	}

	@Override
	protected final Collection<FilterItem> getAllSelectedItems() {
		return selectedFilterItems.values();
	}

	/**
	 * This method is defined in case you need a more elaborate customization in the way
	 * that the FilterCategoryView is populated based on its FilterGroup
	 */
	@Override
	protected void setItemsToGroupView(FilterGroup filterGroup, FilterCategoryView groupView) {
		groupView.setItems(filterGroup.getFilterItems());

	}

	@Override
	public final String getAnalyticsPageName() {
		return "ignore";
	}

}
