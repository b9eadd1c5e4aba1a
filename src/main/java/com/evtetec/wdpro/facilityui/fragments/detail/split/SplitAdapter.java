/*
 * Turns a detail list into a split view by inserting a screen-tall transparent row above a chosen
 * section, then scrolling so that row reaches the top and leaves a full-screen gap above the
 * section. split() and unSplit() run their steps as delayed posts on the list: insert or remove
 * the row, scroll, switch the split state and notify the SplitListener. While split, the section
 * to stick is reported as the sticky header for its own position and every later one, and the
 * list's dispatch flag stays off.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.split;

import android.app.Activity;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilitySection;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.DetailRecyclerAdapter;
import com.evtetec.wdpro.support.sticky_header.StickyHeaderDelegateAdapter;
import com.evtetec.wdpro.support.sticky_header.StickyHeadersAdapter;

public abstract class SplitAdapter extends DetailRecyclerAdapter implements StickyHeadersAdapter {
	final SplitRecyclerView recyclerView;
	public boolean splitted;
	/**
	 * Index of the split section in items, looked up on first use and then kept; -1 means not yet
	 * resolved. split() uses it as the insert index, so the transparent row lands directly above
	 * that section.
	 */
	int viewTypeForSplitPos = -1;
	private int viewTypeToStickPos = -1;
	final int shortDelay;
	final int longDelay;
	/**
	 * Limits the scroll to the transparent row to once per split: whichever of the delayed check
	 * in split() or onViewAttachedToWindow runs first sets it, and unSplit() clears it.
	 */
	boolean splitScrollPerformed;

	private final FacilitySection viewTypeToStick;
	private final FacilitySection viewTypeForSplit;
	final FacilitySection transparentViewType = new FacilitySection("transparent_section");

	public SplitListener splitListener;

	/**
	 * @param viewTypeToStick section to stick after split.
	 * @param viewForSplit view item to split the screen.
	 */
	protected SplitAdapter(Activity context, SplitRecyclerView recyclerView, FacilitySection viewTypeToStick,
			FacilitySection viewForSplit) {
		this.recyclerView = recyclerView;
		this.viewTypeToStick = viewTypeToStick;
		this.viewTypeForSplit = viewForSplit;
		enableSplitState(false);

		this.shortDelay = context.getResources().getInteger(R.integer.split_delay_short);
		this.longDelay = context.getResources().getInteger(R.integer.split_delay_long);

		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		delegateAdapters = new SparseArrayCompat<>();
		// Registers the transparent row under the hash of its section value, the same key
		// onCreateViewHolder receives as its view type; its height is the full display height in
		// pixels.
		delegateAdapters.put(transparentViewType.value.hashCode(), new TransparentDelegateAdapter(metrics.heightPixels));
	}

	/**
	 * Split the screen.
	 */
	public final void split() {
		// The guard reads splitted, which is only set by the first delayed step below.
		if (!splitted) {
			// The split section must already be in items, because its index becomes the insert
			// position.
			initViewTypeForSplitPosition();

			recyclerView.postDelayed(() -> {
				enableSplitState(true);

				// Inserting at the split section's index pushes it and every later item down by
				// one. Example: section at 4 gives transparent row at 4 and section at 5.
				items.add(viewTypeForSplitPos, transparentViewType);
				notifyItemInserted(viewTypeForSplitPos);

				recyclerView.postDelayed(() -> {
					int firstPosition =
							((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
					// A first visible row equal to the old index plus one means the split section
					// is at the top and the transparent row is just above the visible area, so the
					// list scrolls back to it here.
					if (!splitScrollPerformed && firstPosition == viewTypeForSplitPos + 1) {
						// scroll has not been performed previously, and transparent view did not become visible
						splitScrollPerformed = true;
						recyclerView.smoothScrollToPosition(viewTypeForSplitPos);
					}

					if (splitListener != null) {
						splitListener.onSplit();
					}
				}, shortDelay);
			}, shortDelay);
		}
	}

	/**
	 * Return the screen to the previous state (before the split).
	 */
	public final void unSplit() {
		// With no transparent row present nothing happens: the split state and the listener are
		// left as they are.
		int transPos = items.indexOf(transparentViewType);

		if (transPos != -1) {
			items.remove(transPos);
			notifyItemRemoved(transPos);

			recyclerView.postDelayed(() -> {
				recyclerView.smoothScrollToPosition(0);
				// Clearing the flag lets the next split() scroll to its transparent row again.
				splitScrollPerformed = false;

				recyclerView.postDelayed(() -> {
					enableSplitState(false);
					if (splitListener != null) {
						splitListener.onUnSplit();
					}
				}, longDelay);
			}, shortDelay);

		}
	}

	/**
	 * Caches both indexes on the first call; later calls keep them even after the transparent row
	 * shifts the items behind it.
	 */
	private void initViewTypeForSplitPosition() {
		if (viewTypeForSplitPos == -1) {
			viewTypeForSplitPos = items.indexOf(viewTypeForSplit);
		}
		if (viewTypeToStickPos == -1) {
			viewTypeToStickPos = items.indexOf(viewTypeToStick);
		}
	}

	@Override
	public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);

		// The first transparent holder attached during a split is scrolled to the top of the list.
		if (!splitScrollPerformed && holder instanceof TransparentDelegateAdapter.TransparentViewHolder) {
			// the transparent view became attached: scroll to it once
			splitScrollPerformed = true;
			recyclerView.smoothScrollToPosition(holder.getLayoutPosition());
		}
	}

	public interface SplitListener {
		void onSplit();

		void onUnSplit();
	}

	/**
	 * Split state and the list's dispatch flag are always opposite: dispatch is on only while not
	 * split.
	 */
	final void enableSplitState(boolean split) {
		splitted = split;
		recyclerView.dispatch = !split;
	}

	@Override
	public final int getHeaderType(int position) {
		// While split, every position at or past the stick section's current index maps to that
		// section's type, and the rest get -1. Example: section at 6 gives -1 for positions 0–5
		// and its hash for 6 onward.
		return splitted && position >= items.indexOf(viewTypeToStick) ? viewTypeToStick.value.hashCode() : -1;
	}

	@Override
	public final boolean isHeader(int position) {
		return splitted && items.get(position).getViewType() == viewTypeToStick.value.hashCode();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View types are hash codes of section values, so each one needs a delegate registered
		// under the same key.
		return delegateAdapters.get(viewType).onCreateViewHolder(parent);
	}

	@Override
	public final void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder holder, int id) {
		// Both bind methods read the stick section at the index cached on first lookup, not at its
		// current index.
		initViewTypeForSplitPosition();
		RecyclerViewType item = items.get(viewTypeToStickPos);
		if (item != null) {
			((StickyHeaderDelegateAdapter) delegateAdapters.get(id)).onBindStickyHeaderViewHolder(holder,
					recyclerViewType);
		}
	}

	@Override
	public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
		initViewTypeForSplitPosition();
		RecyclerViewType item = items.get(viewTypeToStickPos);
		if (item != null) {
			delegateAdapters.get(item.getViewType()).onBindViewHolder(holder, recyclerViewType);
		}
	}

}
