/*
 * Binds a spotlight facility card row. The holder inflates a FacilityCardView and keeps its
 * AnimatedImageView. onBindViewHolder passes the facility and subtitle to the card, then stores
 * the FacilityFinderItem on the holder. Through AnimatedViewHolder, other code can ask the holder
 * for three things: its animation URL, read from that stored item; a fixed section key; and the
 * kept image view.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.views.FacilityCardView;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.FacilityCardItem;
import com.evtetec.wdpro.support.views.AnimatedImageView;
import com.evtetec.wdpro.support.views.AnimatedViewHolder;

import javax.inject.Inject;

/**
 * Adapter for facility cards.
 */
public final class FacilityCardDelegateAdapter implements DelegateAdapter {

    @Inject
    public FacilityCardDelegateAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType modelView) {
        FacilityCardViewHolder facilityCardViewHolder = (FacilityCardViewHolder) holder;
        FacilityCardItem item = (FacilityCardItem) modelView;
        FacilityFinderItem facilityFinderItem = item.facility;
        facilityCardViewHolder.facilityCardView.setFacility(facilityFinderItem.facility);
        facilityCardViewHolder.facilityCardView.setCardText((item.subtitle));
        // Stored last and read by getAnimationUrl, so the animation URL always matches the card
        // most recently bound to this holder.
        facilityCardViewHolder.facilityFinderItem = facilityFinderItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FacilityCardViewHolder(parent);
    }

    public final class FacilityCardViewHolder extends RecyclerView.ViewHolder implements AnimatedViewHolder {

        private FacilityCardView facilityCardView;

        private AnimatedImageView animatedImageView;

        FacilityFinderItem facilityFinderItem;

        FacilityCardViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_facilitycard_section, parent,
                    false));
            facilityCardView = (FacilityCardView) itemView;
            // Fetched once when the holder is created, so getAnimatedImageView returns the same
            // view on every bind of this holder.
            animatedImageView = facilityCardView.getAnimatedImageView();
        }

        @Override
        public String getAnimationUrl() {
            return facilityFinderItem.facility.getDashboardHeroAnimationUrl();
        }

        @Override
        public String getAnimationSectionKey() {
            // The same constant for every holder, so all facility card animations share one
            // section key.
            return "SPOTLIGHT_ANIMATION_SECTION";
        }

        @Override
        public AnimatedImageView getAnimatedImageView() {
            return animatedImageView;
        }
    }
}
