/*
 * Binds the header of the facility detail page: name, icon, status, sponsor and location. The
 * normal bind and the sticky-header bind both cast their arguments and call one private method, so
 * the pinned header and the in-list header always look the same. The status line comes from the
 * first strategy in the injected FacilityStatusRule that reports itself applicable. That check
 * uses the model's wait-times event and a SchedulesEvent built from the model's schedule list.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusStrategy;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.sticky_header.StickyHeaderDelegateAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Delegate adapter that controls the display of the Finder Detail page header
 * (name, icon, status, sponsor, location).
 */
public final class FacilityTitleDelegateAdapter implements StickyHeaderDelegateAdapter {

    private final FacilityStatusRule facilityStatusRule;

    /**
     * Looks up the header views once after inflation; the private bind method fills them.
     */
    public final class FacilityTitleViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImageView;
        private TextView nameTextView;
        private TextView sponsorTextView;
        private TextView locationTextView;
        private TextView statusTextView;

        public FacilityTitleViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_title, parent, false));
            this.iconImageView = (ImageView) itemView.findViewById(R.id.finder_detail_icon);
            this.nameTextView = (TextView) itemView.findViewById(R.id.finder_detail_name);
            this.sponsorTextView = (TextView) itemView.findViewById(R.id.finder_detail_sponsor);
            this.locationTextView = (TextView) itemView.findViewById(R.id.finder_detail_location);
            this.statusTextView = (TextView) itemView.findViewById(R.id.finder_detail_closed);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FacilityTitleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType data) {
        onBindViewHolder((FacilityTitleViewHolder) holder, (FinderDetailViewModel) data);
    }

    /**
     * The sticky copy uses the same binding as the list row, so both always show the same header.
     */
    @Override
    public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType data) {
        onBindViewHolder((FacilityTitleViewHolder) holder, (FinderDetailViewModel) data);
    }

    private void onBindViewHolder(FacilityTitleViewHolder holder, FinderDetailViewModel finderViewModel) {
        FinderItem finderItem = finderViewModel.finderDetailModel.finderItem;

        holder.nameTextView.setText(finderItem.getName());

        // Guest services use the icon of the facility type whose ancestor is this item, if any
        FacilityTypeContainer facilityTypeContainer = finderViewModel.facilityTypeContainer;
        String finderItemId = finderItem.getId();
        // -1 means no facility type has this item as its ancestor; the loop stops at the first
        // match, so the order of the type list decides ties.
        int guestServiceIcon = -1;
        for (FacilityType facilityType : facilityTypeContainer.facilityTypes) {
            if (TextUtils.equals(facilityType.getAncestorId(), finderItemId)) {
                guestServiceIcon = facilityType.getFinderIcon();
                break;
            }
        }
        // Items that are not guest services always use their own type's icon. Guest services use
        // the matched icon, or fall back to their own type's icon when nothing matched.
        holder.iconImageView.setImageResource(!finderItem.getFacilityType().isGuestService() || guestServiceIcon == -1
                ? finderItem.getFacilityType().getFinderIcon() : guestServiceIcon);

        WaitTimesEvent waitTimesEvent = finderViewModel.finderDetailModel.waitTimesEvent;
        finderItem.getId();
        ArrayList<Schedule> scheduleList = finderViewModel.finderDetailModel.scheduleList;
        // Built anew on each bind from the model's scheduleList, so strategies see the schedules
        // stored by the last schedules update.
        SchedulesEvent schedulesEvent = new SchedulesEvent(scheduleList, (byte) 0);
        CharSequence status = "";
        if (finderItem == null) {
            throw new NullPointerException("Tried to get status on a null finder item");
        }
        // The order of the strategy list matters: the first applicable strategy wins. If none
        // applies, status stays empty and the status view is hidden.
        for (FacilityStatusStrategy strategy : facilityStatusRule.strategies) {
            if (strategy.isApplicable(finderItem, waitTimesEvent, schedulesEvent)) {
                status = strategy.getDetailStatus(finderItem, waitTimesEvent, schedulesEvent);
                break;
            }
        }

        if (status.length() != 0) {
            holder.statusTextView.setText(status);
            holder.statusTextView.setVisibility(View.VISIBLE);
        } else {
            holder.statusTextView.setVisibility(View.GONE);
        }

        // A sponsor appears only for facility-backed items with a non-empty sponsor name; every
        // other item hides the sponsor view.
        if (finderItem instanceof FacilityFinderItem && !TextUtils.isEmpty(((FacilityFinderItem) finderItem).facility.getSponsorName())) {
            holder.sponsorTextView.setText(((FacilityFinderItem)finderItem).facility.getSponsorName());
            holder.sponsorTextView.setVisibility(View.VISIBLE);
        } else {
            holder.sponsorTextView.setVisibility(View.GONE);
        }

        // An empty or null location string hides the location view instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(finderViewModel.getLocationString())) {
            holder.locationTextView.setVisibility(View.GONE);
        } else {
            holder.locationTextView.setVisibility(View.VISIBLE);
            holder.locationTextView.setText(finderViewModel.getLocationString());
        }
    }

    @Inject
    public FacilityTitleDelegateAdapter(FacilityStatusRule facilityStatusRule) {
        this.facilityStatusRule = facilityStatusRule;
    }

}
