/*
 * Binds the wait-time and FastPass return-time row of the facility detail page. It reads the
 * wait-times and schedules events stored in the shared FinderDetailModel, which
 * FinderDetailAdapter updates as events arrive and then rebinds. The wait time shows only when
 * schedules are loaded, the facility is not closed, and the status rule allows it. The FastPass
 * area is hidden after a successful wait-times response and shows a network error otherwise. The
 * outer container follows the wait-time decision, so that decision governs the whole row.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import javax.inject.Inject;

/**
 * Delegate adapter that shows the wait time and the FastPass return times
 * section of a facility.
 */
public final class FacilityWaitTimesAndFastPassReturnTimesDelegateAdapter implements DelegateAdapter {

    private final Context context;
    /**
     * Decides whether a wait time may be shown for the item, given the current wait-times event.
     */
    private final FacilityStatusRule facilityStatusRule;
    private final Time time;
    private final FacilityConfig facilityConfig;

    public final class WaitTimeViewHolder extends RecyclerView.ViewHolder {

        ViewGroup waitTimeContainer;
        TextView waitTimeTextView;
        ViewGroup fastPassContainer;
        TextView fastPassTimesTextView;
        TextView fastPassErrorMessageTextView;
        TextView fastPassHeaderTextView;
        TextView fastPassAvailabilityTextView;
        LinearLayout generalContainer;



        /**
         * Inflates the combined wait-time and FastPass layout and keeps references to every part
         * the bind toggles.
         */
        public WaitTimeViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finder_detail_module_wait_times_fast_pass_return_times, parent, false));
            waitTimeContainer = (ViewGroup)itemView.findViewById(R.id.wait_time_info);
            waitTimeTextView = (TextView)itemView.findViewById(R.id.finder_detail_wait_time);
            fastPassContainer = (ViewGroup)itemView.findViewById(R.id.finder_detail_fastpass_container);
            fastPassTimesTextView = (TextView)itemView.findViewById(R.id.finder_detail_fastpass_times);
            fastPassErrorMessageTextView = (TextView)itemView.findViewById(R.id.finder_detail_fastpass_error_message);
            fastPassHeaderTextView = (TextView)itemView.findViewById(R.id.finder_detail_fastpass_header);
            fastPassAvailabilityTextView = (TextView)itemView.findViewById(R.id.finder_detail_fastpass_subject_availability);
            generalContainer = (LinearLayout)itemView.findViewById(R.id.general_wait_time_fp_container);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new WaitTimeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        WaitTimeViewHolder waitTimeViewHolder = (WaitTimeViewHolder)holder;
        FinderDetailViewModel finderViewModel = (FinderDetailViewModel)item;

        FinderItem finderItem = finderViewModel.finderDetailModel.finderItem;
        FinderDetailModel detailModel = finderViewModel.finderDetailModel;
        WaitTimesEvent waitTimesEvent = detailModel.waitTimesEvent;
        SchedulesEvent schedulesEvent = detailModel.schedulesEvent;
        // A null schedulesEvent, which means schedules have not arrived yet, hides the wait time,
        // as does a closed facility or a rule rejection.
        boolean waitTimesContainerVisible = schedulesEvent != null && !schedulesEvent.isFacilityClosed(finderItem.getId()) && facilityStatusRule.waitTimeDisplayable(finderItem, waitTimesEvent);

        // Wait Time Info
        if (waitTimesContainerVisible) {
            // Text comes from the wait-times event for this facility id, so the row shows whatever
            // the latest event held.
            String timeString = detailModel.waitTimesEvent.getWaitTimeStringForFacility(finderItem.getId());
            waitTimeViewHolder.waitTimeTextView.setText(timeString);
            waitTimeViewHolder.waitTimeContainer.setVisibility(View.VISIBLE);
        } else {
            waitTimeViewHolder.waitTimeContainer.setVisibility(View.GONE);
        }

        // Return Time Info

        if (detailModel.waitTimesEvent != null && detailModel.waitTimesEvent.isWaitTimesSuccess()) {
            detailModel.waitTimesEvent.getWaitTimeForFacility(finderItem.getId());
            waitTimeViewHolder.fastPassContainer.setVisibility(View.GONE);
        } else {  //some error on the service
            waitTimeViewHolder.fastPassErrorMessageTextView.setVisibility(View.VISIBLE);
            waitTimeViewHolder.fastPassContainer.setVisibility(View.VISIBLE);
            waitTimeViewHolder.fastPassTimesTextView.setVisibility(View.GONE);
            waitTimeViewHolder.fastPassAvailabilityTextView.setVisibility(View.GONE);
            waitTimeViewHolder.fastPassErrorMessageTextView.setText(context.getString(R.string.finder_detail_fastpass_network_error));
        }

        // The outer container uses the same flag as the wait-time view, so when the wait time is
        // hidden the FastPass error is hidden with it.
        waitTimeViewHolder.generalContainer.setVisibility(waitTimesContainerVisible ? View.VISIBLE : View.GONE);
    }

    @Inject
    public FacilityWaitTimesAndFastPassReturnTimesDelegateAdapter (Context context, FacilityStatusRule facilityStatusRule, Time time, FacilityConfig facilityConfig) {
        this.context = context;
        this.facilityStatusRule = facilityStatusRule;
        this.time = time;
        this.facilityConfig = facilityConfig;
    }
}
