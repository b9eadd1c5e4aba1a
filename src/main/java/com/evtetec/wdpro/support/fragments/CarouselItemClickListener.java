package com.evtetec.wdpro.support.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.evtetec.wdpro.support.views.RecyclerItemClickListener;

/**
 * Receive item click events from the {@link RecyclerItemClickListener}
 * It's is being called when the user clicks on an item not when the CarouselFragment scroll does
 */
final class CarouselItemClickListener implements RecyclerItemClickListener.OnItemClickListener { 

    final CarouselFragment carouselFragment; // fragment owner

    /**
     * The fragment is kept rather than its adapter, so each click uses whatever carouselAdapter
     * the fragment holds at that moment.
     */
    CarouselItemClickListener(CarouselFragment carouselFragment) {
        this.carouselFragment = carouselFragment;
    }

    @Override
    public final void onItemClick(View view, int pos) {
        // Accessibility focus is cleared from the tapped view before the adapter changes the
        // selection.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        carouselFragment.carouselAdapter.selectItem(view, pos);
    }

}
