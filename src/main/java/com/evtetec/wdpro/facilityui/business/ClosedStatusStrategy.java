/*
 * Status strategy for facilities judged closed. isApplicable reports closed when the schedule type
 * is CLOSED, or when wait times mark the facility closed while its schedule type is absent or one
 * of the operating types. In the list, schedule-based types show their schedule timings unless the
 * type is CLOSED, dining shows the dining facet text, and other types show nothing. The detail
 * status is always empty.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

/**
 * ClosedStatusStrategy.
 */

public final class ClosedStatusStrategy extends BaseStatusStrategy {

    private final DiningFacetStrategy diningFacetStrategy;

    @Inject
    public ClosedStatusStrategy(final Context context, final Time time, DiningFacetStrategy diningFacetStrategy) {
        super(context, time);
        this.diningFacetStrategy = diningFacetStrategy;
    }


    @Override
    public CharSequence getListStatus(final FinderItem finderItem, final List<FacilityFacet> facets, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {
        switch (finderItem.getType()) {
            case SHOPPING:
            case RECREATION:
            case SPAS:
            case TOURS:
            case EVENTS:
            case ENTERTAINMENT:
            case HOTELS:
                String status;

                // A CLOSED schedule gives an empty status. Any other type, including null, shows
                // the timings from getScheduleTimings.
                status = schedulesEvent.getFacilityScheduleType(finderItem.getId()) == Schedule.ScheduleType.CLOSED ? "" : getScheduleTimings(finderItem, schedulesEvent);

                return status;

            case DINING:
                return diningFacetStrategy.getFacetString(facets);
            default:
                return "";
        }

    }

    @Override
    public CharSequence getAccessibleListStatus(final FinderItem finderItem, final List<FacilityFacet> facets, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {
        // Only dining has a separate accessible text; every other type reuses the visual list
        // text.
        switch (finderItem.getType()) {
            case DINING:
                return diningFacetStrategy.getAccessibleFacetString(facets);
            default:
                return getListStatus(finderItem, facets, waitTimesEvent, schedulesEvent);
        }
    }

    @Override
    public CharSequence getDetailStatus(final FinderItem finderItem, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedules) {
        return "";
    }

    @Override
    public boolean isApplicable(final FinderItem finderItem, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {
        boolean isClosed = false;

        Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.getId());

        if (scheduleType == Schedule.ScheduleType.CLOSED) {
            isClosed = true;
        } else if( waitTimesEvent != null) {
            final WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(finderItem.getId());

            if (waitTimeInfo != null && waitTimeInfo.isClosed()) {
                // The wait-time closed flag counts only when there is no schedule type or one of
                // the three operating types listed. For example, a CLOSED_FOR_PRIVATE_EVENT type
                // keeps this false even when the wait time says closed.
                isClosed = (scheduleType == null || scheduleType == Schedule.ScheduleType.OPERATING ||
                        scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
            }
        }

        return isClosed;
    }
}
