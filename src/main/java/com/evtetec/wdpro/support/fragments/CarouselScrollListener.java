package com.evtetec.wdpro.support.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtetec.wdpro.support.adapter.CarouselAdapter;

final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    
    final CarouselFragment carouselFragment; // fragment owner

    CarouselScrollListener(CarouselFragment carouselFragment) {
        this.carouselFragment = carouselFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        
        // on a scroll state change
        switch (newState) {
            
            // Only the idle state is handled. Dragging and settling fall through with no action,
            // so selection happens once, after motion stops.
            case RecyclerView.SCROLL_STATE_IDLE:
                // once scrolling stops, select the item in the middle of the Carousel
                carouselFragment.carouselAdapter.selectItemInTheMiddle(carouselFragment.carouselRecyclerView);
                break;
        }

    }

    /**
     * This runs on every scroll step, so the icon follows the middle item while the list is still
     * moving.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // on any scroll update the icon based on the item in the middle
        carouselFragment.carouselAdapter.updateSelectedIcon(carouselFragment.carouselRecyclerView, carouselFragment.carouselImage);
        
        // case SNAP TO GRID behavior is enabled
        if (!carouselFragment.useSmoothScroll) {
            // snap to grid on the item in the middle
            View view = CarouselAdapter.findViewInTheMiddle(recyclerView);
            // With smooth scrolling off, every scroll step snaps the view now in the middle into
            // place, not only the final one.
            carouselFragment.snapToGrid(view);
        } 
    }
}
