/*
 * Base recycler adapter for cards that can be swiped away. On each bind it resets a swipeable
 * row's offset and wires the row's swipe button to report the bound position and the holder's
 * navigation entry to the shared listener. RestoreAnimationListener clears restoringSwipedItem and
 * notifies the same listener when a restore animation ends. The listener field must be set before
 * either of these fires, because both call it without a null check.
 */
package com.evtetec.wdpro.park.dashboard.commons;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.support.recyclerview.ViewHolderDecorator;
import com.evtetec.wdpro.support.views.SwipeableViewHolder;

import java.util.List;

public abstract class SwipeableAdapter extends BaseRecyclerViewAdapter {

    public interface SwipeAdapterActions {
        void swiped(int position, NavigationEntry entry);

        void restoreSwipedItemEnded();
    }

    public SwipeableHelperCallback callback;

    public RecyclerView recycler;

    public SwipeAdapterActions listener;

    public LinearLayoutManager manager;

    /**
     * True while a swiped item is being restored; RestoreAnimationListener sets it back to false
     * when the animation ends.
     */
    public boolean restoringSwipedItem;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // A null result means the holder is not swipeable, so such rows skip the swipe setup.
        final SwipeableViewHolder swipeableViewHolder = ViewHolderDecorator.getViewHolderByType(holder, SwipeableViewHolder.class);
        if (swipeableViewHolder != null) {
            // A recycled holder may keep a horizontal offset from an earlier swipe, and zero puts
            // the content back in place.
            swipeableViewHolder.getSwipeableMainContainer()
                    .setTranslationX(0);
            View swipeTriggerButton = swipeableViewHolder.getSwipeTriggerButton();
            if (swipeTriggerButton != null) {
                swipeTriggerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The position passed here is the one captured at this bind, not one read
                        // at click time.
                        listener.swiped(position, swipeableViewHolder.getSwipeNavigationEntry());
                    }
                });
            }
        }
    }

    public static final class RestoreAnimationListener implements Animation.AnimationListener {
        final SwipeableAdapter adapter;
        final int restorePosition;

        public RestoreAnimationListener(SwipeableAdapter adapter, int restorePosition) {
            this.adapter = adapter;
            this.restorePosition = restorePosition;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            adapter.restoringSwipedItem = false;
            adapter.listener.restoreSwipedItemEnded();
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }
}
