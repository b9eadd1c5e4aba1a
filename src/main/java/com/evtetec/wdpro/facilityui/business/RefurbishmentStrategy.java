/*
 * Recognises facilities whose schedule type is REFURBISHMENT and gives them one fixed, orange
 * closed-for-refurbishment label in every status view, whatever the wait times or facets say.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

/**
 * Status strategy for facilities that are closed due to refurbishment.
 */
public final class RefurbishmentStrategy implements FacilityStatusStrategy {

    private final Resources resources;

    @Inject
    public RefurbishmentStrategy(Context context) {
        this.resources = context.getResources();
    }

    @Override
    public boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Only the schedule decides applicability: waitTimesEvent is never read and schedulesEvent
        // must be non-null. A missing (null) schedule type does not match REFURBISHMENT, so the
        // method returns false.
        Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.getId());
        return scheduleType == Schedule.ScheduleType.REFURBISHMENT;
    }

    @Override
    public CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> facetList,
            WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // List and detail text are the same label, and the facet list is not used.
        return getDetailStatus(finderItem, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> facetList,
            WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(finderItem, facetList, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent,
            SchedulesEvent schedulesEvent) {
        // Every argument is ignored: the result is the closed_for_refurbishment string wrapped
        // with the text_orange colour, read from the resources captured at construction.
        return FinderAdapterUtils.colorStringWith(resources.getString(R.string.closed_for_refurbishment),
                resources.getColor(R.color.text_orange));
    }
}
