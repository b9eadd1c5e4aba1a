package com.evtetec.wdpro.park.dashboard.commons;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.evtetec.wdpro.support.recyclerview.ViewHolderDecorator;
import com.evtetec.wdpro.support.views.SwipeableViewHolder;

/**
 * Lets the swipeable cards of a {@link SwipeableAdapter} be swiped to the left. The card's main
 * container follows the finger; a completed swipe hands the card's navigation entry to the
 * adapter's listener, and no other card can be swiped until the fragment restores it.
 */
public final class SwipeableHelperCallback extends ItemTouchHelper.Callback {

    private final SwipeableAdapter adapter;

    public boolean isSwiped;

    public SwipeableHelperCallback(SwipeableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        SwipeableViewHolder swipeableViewHolder = ViewHolderDecorator.getViewHolderByType(viewHolder,
                SwipeableViewHolder.class);
        boolean swipeable = !isSwiped && swipeableViewHolder != null
                && swipeableViewHolder.getSwipeNavigationEntry() != null;
        return makeMovementFlags(0, swipeable ? ItemTouchHelper.LEFT : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        isSwiped = true;
        SwipeableViewHolder swipeableViewHolder = ViewHolderDecorator.getViewHolderByType(viewHolder,
                SwipeableViewHolder.class);
        adapter.listener.swiped(viewHolder.getAdapterPosition(), swipeableViewHolder.getSwipeNavigationEntry());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
            float dY, int actionState, boolean isCurrentlyActive) {
        SwipeableViewHolder swipeableViewHolder = ViewHolderDecorator.getViewHolderByType(viewHolder,
                SwipeableViewHolder.class);
        if (swipeableViewHolder != null) {
            swipeableViewHolder.getSwipeableMainContainer().setTranslationX(dX);
        }
    }

    /**
     * Moves the main container of every visible swipeable card but the given one.
     */
    public void translateOtherVisibleViewHolders(float translationX, RecyclerView.ViewHolder viewHolder) {
        for (int i = 0; i < adapter.recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder other = adapter.recycler.getChildViewHolder(adapter.recycler.getChildAt(i));
            SwipeableViewHolder swipeableViewHolder = ViewHolderDecorator.getViewHolderByType(other,
                    SwipeableViewHolder.class);
            if (other != viewHolder && swipeableViewHolder != null) {
                swipeableViewHolder.getSwipeableMainContainer().setTranslationX(translationX);
            }
        }
    }
}
