/*
 * List item for a loader whose closing animation is requested by animateToClose, which sets the
 * flag and stores the listener to notify when the animation finishes.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class LoaderItem implements RecyclerViewType {

    public boolean   animateToClose;
    public LoaderAnimationListener loaderAnimationListener;

    @Override
    public int getViewType() {
        return 15000;
    }

    public void animateToClose(LoaderAnimationListener loaderAnimationListener){
        animateToClose = true;
        this.loaderAnimationListener = loaderAnimationListener;
    }

    public interface LoaderAnimationListener {
        void onLoaderAnimationFinished();
    }
}
