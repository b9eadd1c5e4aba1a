/*
 * Contract for the data side of a two-level finder list: it takes group items plus a multimap of
 * children keyed by string, reports group and child counts, binds group and child rows, and
 * decides whether a group may expand.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.google.common.collect.ArrayListMultimap;

import java.util.List;

public interface ExpandableListAdapterHandler<GroupItem, ChildItem> {
	void setContents(List<GroupItem> groupItems, ArrayListMultimap<String, ChildItem> groupToChildrenMap);

	int getGroupCount();

	int getChildCount(int groupIndex);

	void onBindGroupViewHolder(FinderSubListViewHolder convertView, int groupIndex);

	void onBindChildViewHolder(FinderListViewHolder holder, int groupIndex, int childIndex);

	boolean onCheckCanExpandOrCollapseGroup(int groupIndex);

	void onExpand(FinderSubListViewHolder holder, boolean shouldExpand, int groupIndex);

}
