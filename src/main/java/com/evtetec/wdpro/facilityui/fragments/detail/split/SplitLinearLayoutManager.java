/*
 * Linear layout manager whose smooth scrolls put the target row at the top edge and move at a
 * fixed physical speed. Each smoothScrollToPosition call builds a new scroller that takes its
 * direction from this manager.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.split;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class SplitLinearLayoutManager extends LinearLayoutManager {

	/**
	 * Scroll speed in milliseconds per inch; dividing by the display's dpi gives milliseconds per
	 * pixel.
	 */
	private float millisecondsPerInch = 100f;

	public SplitLinearLayoutManager(Context context) {
		super(context);
	}

	public SplitLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public SplitLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
		final LinearSmoothScroller linearSmoothScroller =
				new LinearSmoothScroller(recyclerView.getContext()) {

					@Override
					public PointF computeScrollVectorForPosition(int targetPosition) {
						// Direction toward the target comes from the enclosing manager's own
						// calculation for its orientation and layout direction.
						return SplitLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
					}

					// Align the target view with the top of the list
					@Override
					protected int getVerticalSnapPreference() {
						return LinearSmoothScroller.SNAP_TO_START;
					}

					// This returns the milliseconds it takes to
					// scroll one pixel.
					@Override
					protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
						// Example: at 480 dpi, 100 / 480 ≈ 0.21 ms per pixel, so a 1000-pixel
						// scroll takes about 208 ms.
						return millisecondsPerInch / displayMetrics.densityDpi;
					}
				};

		linearSmoothScroller.setTargetPosition(position);
		startSmoothScroll(linearSmoothScroller);
	}
}
