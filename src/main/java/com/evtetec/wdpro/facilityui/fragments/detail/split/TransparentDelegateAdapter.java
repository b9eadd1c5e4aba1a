/*
 * Delegate for an empty spacer row: each holder inflates a transparent item layout and forces its
 * height to the value given at construction, which SplitAdapter sets to the display height.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.split;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

public final class TransparentDelegateAdapter implements DelegateAdapter {

	final int transparentHeight;

	public TransparentDelegateAdapter(int transparentHeight) {
		this.transparentHeight = transparentHeight;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new TransparentViewHolder(parent);
	}

	/**
	 * Nothing to bind, since the row has no content.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {

	}

	public final class TransparentViewHolder extends RecyclerView.ViewHolder {

		public TransparentViewHolder(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_transparent, parent, false));
			// Inflating with the parent and attachToRoot false already gives the view layout
			// params; only their height is overridden.
			itemView.getLayoutParams().height = transparentHeight;
		}
	}
}
