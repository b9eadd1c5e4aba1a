/*
 * Passes clicks on the carousel's search view to the owning fragment's listener, and does not use
 * the clicked view itself.
 */
package com.evtetec.wdpro.support.fragments;

import android.view.View;

final class CarouselSearchClickListener implements View.OnClickListener {
    final CarouselFragment carouselFragment; // the fragment owner
    
    CarouselSearchClickListener(CarouselFragment carouselFragment) {
        this.carouselFragment = carouselFragment;
    }
    
    @Override
    public final void onClick(View v) {
        // The fragment's carouselListener must be set before a click arrives.
        carouselFragment.carouselListener.onSearchClicked();
    }
}
