/*
 * Binds the dashboard loader row, a ProgressWheel that is shown on every bind. If the item's
 * animateToClose flag is set, bind plays the loader close animation. When that animation ends, the
 * flag is cleared, the wheel is hidden and the item's optional listener is told it finished.
 * Because the flag is cleared, a later rebind of the same item shows the wheel without playing the
 * animation again.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.LoaderItem;
import com.evtetec.wdpro.support.widget.ProgressWheel;

import javax.inject.Inject;

/**
 * Adapter for Loader.
 */
public final class LoaderDelegateAdapter implements DelegateAdapter {

    @Inject
    public LoaderDelegateAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType modelView) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final LoaderItem item = (LoaderItem) modelView;
        // Stops any animation left over from an earlier bind of a reused holder and makes the
        // wheel visible again, since a finished close animation leaves it GONE.
        viewHolder.loader.clearAnimation();
        viewHolder.loader.setVisibility(View.VISIBLE);
        if (item.animateToClose) {
            Animation animation = AnimationUtils.loadAnimation(viewHolder.itemView.getContext(),
                    R.anim.loader_dashboard_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The flag is reset before the callback, so any rebind from here on, including
                    // one the listener triggers, does not start the close animation again.
                    item.animateToClose = false;
                    viewHolder.loader.setVisibility(View.GONE);

                    // The listener is optional, and the row hides the same way whether or not one
                    // is set.
                    if (item.loaderAnimationListener != null) {
                        item.loaderAnimationListener.onLoaderAnimationFinished();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Do nothing
                }
            });
            viewHolder.loader.startAnimation(animation);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(parent);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        final ProgressWheel loader;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_loader_section, parent, false));
            loader = (ProgressWheel) itemView.findViewById(R.id.loader_dashboard);
        }
    }

}
