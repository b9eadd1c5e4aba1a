/*
 * Builds the facility detail list. The constructor injects its fields through the application's
 * component and builds one FinderDetailViewModel shared by every section. It asks
 * FinderDetailConfiguration for a map from section to delegate, registers each delegate under the
 * hashCode of its section's value, and adds the sections as list items. The wait-times and
 * schedules handlers write into the shared model, remove the schedule section when today has no
 * schedules or is marked refurbishment or closed, and then rebind everything.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.app.Activity;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FinderDetailConfiguration;
import com.evtetec.wdpro.facilityui.fragments.detail.split.SplitAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.split.SplitRecyclerView;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class FinderDetailAdapter extends SplitAdapter {

    @Inject
    protected Time time;

    @Inject
    protected List<Property> properties;

    @Inject
    protected FacilityStatusRule facilityStatusRule;

    @Inject
    protected FacilityLocationRule facilityLocationRule;

    @Inject
    protected FacilityTypeContainer facilityTypeContainer;

    @Inject
    protected FacetCategoryConfig facetCategoryConfig;

    @Inject
    protected SchedulesFilter schedulesFilter;

    @Inject
    protected FinderDetailConfiguration finderDetailConfiguration;

    final FinderDetailModel finderDetailModel;

    final FinderDetailViewModel finderDetailViewModel;

    public FinderDetailAdapter(Activity activity, FinderDetailModel model, SplitRecyclerView splitRecyclerView,
                               boolean isOppFlow, boolean hideRelatedLocation) {
        // The title section is the view type that sticks as a header; the call-to-action section
        // is the view type where the list splits.
        this(activity, model, new FacilitySection("title_section"), new FacilitySection("cta_section"), splitRecyclerView, isOppFlow, hideRelatedLocation);
    }

    private FinderDetailAdapter(Activity activity, FinderDetailModel model,
                                FacilitySection viewTypeToStick, FacilitySection viewTypeForSplit,
                                SplitRecyclerView splitRecyclerView, boolean isOppFlow, boolean hideRelatedLocation) {
        super(activity, splitRecyclerView, viewTypeToStick, viewTypeForSplit);

        ((FacilityUIComponentProvider)activity.getApplicationContext()).getFacilityUiComponent().inject(this);

        this.finderDetailModel = model;

        finderDetailViewModel = new FinderDetailViewModel(finderDetailModel, time, schedulesFilter, facilityTypeContainer, facetCategoryConfig, facilityLocationRule, isOppFlow, hideRelatedLocation);
        // Stored in the inherited field; every delegate casts the item it binds back to
        // FinderDetailViewModel, so this object must be that view model.
        recyclerViewType = finderDetailViewModel;

        Map<FacilitySection, DelegateAdapter> sectionAdapterMap = finderDetailConfiguration.sectionsAdapterForFinderItem(finderDetailViewModel);

        for (Map.Entry<FacilitySection, DelegateAdapter> sectionAdapterEntry : sectionAdapterMap.entrySet()) {
            // The key is the hashCode of the section's value string, so two sections with equal
            // values would keep only the last delegate.
            delegateAdapters.put(sectionAdapterEntry.getKey().value.hashCode(), sectionAdapterEntry.getValue());
        }

        // Items follow the map's iteration order, so the configuration's map type decides the
        // order of sections on screen.
        items.addAll(sectionAdapterMap.keySet());
    }

    public void onWaitTimesUpdated(WaitTimesEvent waitTimesEvent) {
        // Changes the shared model in place; the view model and delegates read it on the next
        // bind.
        finderDetailModel.waitTimesEvent = waitTimesEvent;
        updateAdapter();
    }

    public void onSchedulesUpdated(SchedulesEvent schedulesEvent) {
        this.finderDetailModel.schedulesEvent = schedulesEvent;
        // The facility's schedule list must really be an ArrayList, or this cast throws
        // ClassCastException.
        finderDetailModel.scheduleList = (ArrayList<Schedule>)
                schedulesEvent.getSchedulesForFacility(finderDetailModel.finderItem.getId());

        updateAdapter();
    }

    private void updateAdapter() {
        // The schedule section goes when none of the model's schedules fall on today, or when
        // today has a refurbishment or closed schedule. Example: a ride under refurbishment today
        // loses its schedule section even if it has operating hours.
        if (finderDetailViewModel.schedulesFilter.filterByDay(
                finderDetailViewModel.time.getNowTrimedCalendar().getTime(),
                finderDetailViewModel.finderDetailModel.scheduleList).isEmpty() ||
                !finderDetailViewModel.getScheduleTypeForToday(ScheduleType.REFURBISHMENT, ScheduleType.CLOSED).isEmpty()) {
            FacilitySection scheduleFacilitySection = new FacilitySection("schedule_section");
            removeViewTypeAndNotify(scheduleFacilitySection);
        }
        // Runs whether or not a section was removed, so every delegate rebinds against the updated
        // model.
        notifyDataSetChanged();
    }
}
