/*
 * Builds the park hours list adapter, whose rows start with a single header item and can be
 * appended to and later stripped of park hours entries. The constructor copies the injected
 * delegate adapters into the inherited sparse array and reads the park hours config. Rows added
 * through addItems go only into items; clearList removes only what is also held in parkHoursList,
 * so callers must record entries there for them to be cleared.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours.adapters;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public final class ParkHoursAdapter extends BaseRecyclerViewAdapter {

	public ParkHoursConfig parkHoursConfig;
	
	public List<RecyclerViewType> parkHoursList;
	
	@Inject
	public ParkHoursAdapter(@Named("parkHoursAdapter") Map<Integer, DelegateAdapter> adapters,
							FacilityConfig facilityConfig) {
		// The injected map is copied entry by entry, so its integer keys become the sparse array
		// keys that the base adapter looks delegates up by.
		delegateAdapters = new SparseArrayCompat<DelegateAdapter>();
		
		for (Map.Entry<Integer, DelegateAdapter> entry : adapters.entrySet()) {
			delegateAdapters.put(entry.getKey(), entry.getValue());
		}
		
		this.parkHoursConfig = facilityConfig.getParkHoursConfig();
		
		this.parkHoursList = new ArrayList<>();
		
		// The header is added first and never recorded in parkHoursList, so it stays at position 0
		// and survives clearList.
		this.items.add(new ParkHoursHeaderDelegateAdapter.ParkHoursHeaderItem());
	}

	@Override
	public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		// Clearing the animation before handing the holder back keeps a recycled view from
		// carrying a running animation into its next binding.
		holder.itemView.clearAnimation();
		super.onViewDetachedFromWindow(holder);
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	/**
	 * Adds the given items to the list.
	 */
	public final void addItems(List<RecyclerViewType> items) {
		this.items.addAll(items);
	}

	/**
	 * Removes the park hours entries from items.
	 */
	public final void clearList() {
		if (this.parkHoursList.size() > 0){
			// removeAll drops every entry in items that equals an entry in parkHoursList.
			this.items.removeAll(this.parkHoursList);
			// This runs after removal, so getItemCount() is already the remaining count: with the
			// header plus 3 entries, items shrinks to 1 and the range reported is start 1, count
			// 3.
			notifyItemRangeRemoved(getItemCount(), this.parkHoursList.size());
			this.parkHoursList.clear();
		}
	}
}
