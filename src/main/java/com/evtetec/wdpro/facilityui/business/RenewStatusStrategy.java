/*
 * Marks a facility as in renewal when its wait-time data carries the renewal flag and its schedule
 * is absent or one of the open types. It then reports the same orange closed-for-refurbishment
 * label that RefurbishmentStrategy uses, for list, accessible list and detail alike.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

/**
 * Status strategy for facilities in renewal.
 */
public final class RenewStatusStrategy implements FacilityStatusStrategy {

    private final Resources resources;

    @Inject
    public RenewStatusStrategy(Context context) {
        this.resources = context.getResources();
    }

    @Override
    public boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // The schedule type is read before the wait-time null check, so schedulesEvent must be
        // non-null even when waitTimesEvent is null.
        Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.getId());
        if (waitTimesEvent != null) {
            WaitTimeInfo waitTime = waitTimesEvent.getWaitTimeForFacility(finderItem.getId());
            // Both conditions must hold. For example, a renewal flag with schedule type
            // REFURBISHMENT gives false, and so does an OPERATING schedule whose wait-time entry
            // is missing or not a renewal.
            return waitTime != null && waitTime.isRenewal()
                    && (scheduleType == null || scheduleType == Schedule.ScheduleType.OPERATING || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
        }
        // Without wait-time data the renewal flag cannot be known, so the strategy does not apply.
        return false;
    }

    @Override
    public CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> facetList,
            WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return FinderAdapterUtils.colorStringWith(resources.getString(R.string.closed_for_refurbishment),
                resources.getColor(R.color.text_orange));
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> facetList,
            WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(finderItem, facetList, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent,
            SchedulesEvent schedulesEvent) {
        // Passing null for the facet list has no effect, because getListStatus never reads it.
        return getListStatus(finderItem, null, waitTimesEvent, schedulesEvent);
    }
}
