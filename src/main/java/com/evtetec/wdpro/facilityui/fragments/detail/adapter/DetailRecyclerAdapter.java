package com.evtetec.wdpro.facilityui.fragments.detail.adapter;

import android.support.v7.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

/**
 * Adapter whose items only name the rows (one section each, giving its view type): every row's
 * delegate adapter binds the same recyclerViewType, the model shared by the whole screen.
 */
public abstract class DetailRecyclerAdapter extends BaseRecyclerViewAdapter {

	protected RecyclerViewType recyclerViewType;

	@Override
	@SuppressWarnings("unchecked")
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		delegateAdapters.get(items.get(position).getViewType()).onBindViewHolder(holder, recyclerViewType);
	}
}
