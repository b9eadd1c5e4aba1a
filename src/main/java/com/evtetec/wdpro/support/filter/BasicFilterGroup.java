/*
 * Describes one filter group: a title, a category and its list of items, all fixed at
 * construction. Equality and hashing use only the category, so groups sharing a category act as
 * the same key in the fragment's selection multimap.
 */
package com.evtetec.wdpro.support.filter;

import java.util.List;

public class BasicFilterGroup implements FilterGroup {

	private static final long serialVersionUID = 1L;

	private final String groupTitle;
	public final FilterCategory category;
	private final List<FilterItem> filterItems;

	public BasicFilterGroup(String groupTitle, FilterCategory category, List<FilterItem> filterItems) {
		this.groupTitle = groupTitle;
		this.category = category;
		this.filterItems = filterItems;
	}

	@Override
	public final String getGroupTitle() {
		return groupTitle;
	}

	@Override
	public final FilterCategory getCategory() {
		return category;
	}

	@Override
	public final List<FilterItem> getFilterItems() {
		return filterItems;
	}

	/**
	 * Category hash times 31; like equals, the title and items are not used. Example: category
	 * hash 2 gives 62.
	 */
	@Override
	public int hashCode() {
		int categoryHashCode = 0;
		if (category != null) {
			categoryHashCode = category.hashCode();
		}

		int hashCode = categoryHashCode * 31;

		return hashCode;

	}

	/**
	 * Equal only when the classes match and the categories are equal; title and items are ignored.
	 * Example: two groups with equal categories but different titles and items are equal. The
	 * category of this instance must be non-null here.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj != null) {

			if (obj == this) {
				return true;
			}

			if (obj.getClass() == getClass()) {
				BasicFilterGroup that = (BasicFilterGroup) obj;
				if (this.category.equals(that.category)) {
					return true;
				}
			}

		}
		return false;
	}
}
