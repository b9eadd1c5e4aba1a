package com.evtetec.wdpro.facilityui.fragments.detail.split;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView of the split detail screen. While split (dispatch off), a touch that starts on the
 * transparent spacer, or below the last row, is not taken, so it reaches the map behind the list.
 */
public class SplitRecyclerView extends RecyclerView {

	boolean dispatch = true;

	public SplitRecyclerView(Context context) {
		super(context);
	}

	public SplitRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SplitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!dispatch && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			View child = findChildViewUnder(ev.getX(), ev.getY());
			if (child == null || getChildViewHolder(child) instanceof TransparentDelegateAdapter.TransparentViewHolder) {
				return false;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
