/*
 * RecyclerView adapter for the expandable finder list. It inflates the group and child rows and
 * leaves every data decision to an ExpandableListAdapterHandler. Counts, binding and the check on
 * whether a group may toggle all go to the handler. This class keeps only the layouts, ids and
 * view types, and it tells the handler about expand changes it reads from the holder's state
 * flags.
 */
package com.evtetec.wdpro.facilityui.fragments.finders.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.fragments.finders.ExpandableListAdapterHandler;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderSubListViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

public final class FinderExpandableListAdapter extends AbstractExpandableItemAdapter {

    /**
     * Handler that owns the data; every count, bind and toggle check is passed to it.
     */
    public ExpandableListAdapterHandler expandableListAdapterHandler;

    public FinderExpandableListAdapter(final ExpandableListAdapterHandler expandableListAdapterHandler) {
        // Stable ids let the expandable manager keep track of rows across changes; they come from
        // getGroupId and getChildId.
        setHasStableIds(true);
        this.expandableListAdapterHandler = expandableListAdapterHandler;
    }


    @Override
    public long getGroupId(final int position) {
        // A group's id is its position, so group 3 has id 3.
        return position;
    }

    @Override
    public int getChildCount(final int index) {
        return expandableListAdapterHandler.getChildCount(index);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id puts the group number above three decimal digits, so group 2, child 5 gives
        // 2005.
        return groupPosition * 1000 + childPosition;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // All child rows share one view type, so onCreateChildViewHolder ignores viewType.
        return 1;
    }

    @Override
    public void onBindChildViewHolder(final RecyclerView.ViewHolder viewHolder, final int parent, final int position, int viewType) {
        FinderListViewHolder finderListViewHolder = (FinderListViewHolder) viewHolder;

        expandableListAdapterHandler.onBindChildViewHolder(finderListViewHolder, parent, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(final ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_expandable_list_item, viewGroup,
                false);
        return new FinderListViewHolder(view);
    }

    @Override
    public int getGroupCount() {
        return expandableListAdapterHandler.getGroupCount();
    }


    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_expandable_list_group, viewGroup,
                false);
        return new FinderSubListViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        FinderSubListViewHolder finderSubListViewHolder = (FinderSubListViewHolder) holder;
        // The handler binds first and writes a collapsed label, so the expand callback below can
        // then override it.
        expandableListAdapterHandler.onBindGroupViewHolder(finderSubListViewHolder, groupPosition);

        //update the expand indicator only when the expand state has changed
        final int expandState = finderSubListViewHolder.getExpandStateFlags();

        // 0x80000000: expand state changed, 4: group is expanded
        if ((0x80000000 & expandState) != 0) {
            final boolean isExpanded = (expandState & 4) != 0;
            // A bind with no state change skips onExpand, so the label stays as the plain bind
            // left it.
            expandableListAdapterHandler.onExpand(finderSubListViewHolder, isExpanded, groupPosition);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, final int position, int x, int y, boolean expand) {
        // The holder and touch coordinates are ignored; only the group position decides.
        return expandableListAdapterHandler.onCheckCanExpandOrCollapseGroup(position);
    }
}
