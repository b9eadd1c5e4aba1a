/*
 * Puts an empty FrameLayout row in the dashboard list that records where it sits. Whenever the
 * row's layout changes, its relative top offset is written into the anchorPoint field of the bound
 * AnchorPointItem. The adapter is a singleton, but each holder keeps its own reference to the item
 * it last bound.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.dashboard.models.AnchorPointItem;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Adapter for anchor point.
 */
@Singleton
public final class AnchorPointDelegateAdapter implements DelegateAdapter {

    @Inject
    public AnchorPointDelegateAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType modelView) {
        AnchorPointViewHolder anchorPointViewHolder = (AnchorPointViewHolder) holder;
        // Rebinding replaces the stored item, so later layout passes update the newly bound model
        // rather than the previous one.
        anchorPointViewHolder.anchorPointItem = (AnchorPointItem) modelView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AnchorPointViewHolder(parent);
    }

    public final class AnchorPointViewHolder extends RecyclerView.ViewHolder {

        private AnchorPointItem anchorPointItem;

        public AnchorPointViewHolder(ViewGroup parent) {
            super(new FrameLayout(parent.getContext()));

            itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                        int oldRight, int oldBottom) {
                    // Recomputed on every layout pass of the row from itemView, so anchorPoint
                    // follows the row's position after each relayout.
                    anchorPointItem.anchorPoint = anchorPointItem.getRelativeTop(itemView);
                }
            });
        }
    }
}
