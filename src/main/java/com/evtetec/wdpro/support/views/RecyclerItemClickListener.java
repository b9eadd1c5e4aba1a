/*
 * Turns single taps on RecyclerView children into item clicks, limited by a minimum interval. For
 * each intercepted event, it finds the child under the touch point and lets a GestureDetector
 * recognise a single tap. It then consults DebounceClick, and reports the child with its adapter
 * position. It always returns false, so the RecyclerView and its children still receive every
 * touch.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evtetec.wdpro.support.R;

/**
 * Implementation of {@link android.support.v7.widget.RecyclerView.OnItemTouchListener} to help on
 * handling click events inside a RecyclerView
 */
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

  private final OnItemClickListener itemClickListener;
  private final GestureDetector gestureDetector;
  private DebounceClick debounceClick;

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
    // The default interval comes from an integer resource.
    this(context, listener, context.getResources().getInteger(R.integer.recycler_item_click_interval));
  }

  public RecyclerItemClickListener(Context context, OnItemClickListener listener, long minimumInterval) {
    this(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    }), listener);
    // Set here because the private constructor leaves it unassigned.
    debounceClick = new DebounceClick(minimumInterval);
  }

  private RecyclerItemClickListener(GestureDetector gestureDetector, OnItemClickListener listener) {
    this.gestureDetector = gestureDetector;
    itemClickListener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
    View childView = view.findChildViewUnder(e.getX(), e.getY());
    if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)
        && (debounceClick.debounceClick(view))) {
      // The position may be RecyclerView.NO_POSITION (-1) when the child has no current adapter
      // position.
      itemClickListener.onItemClick(childView, view.getChildAdapterPosition(childView));
    }
    // Never intercepts, so scrolling and the children's own touch handling still run.
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean b) {
  }
}
