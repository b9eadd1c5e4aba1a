/*
 * Applies to facilities whose wait-time data carries the times-guide flag and whose schedule is
 * absent or one of the open types. The list text depends on the facility type: dining facilities
 * get the facet text from the injected DiningFacetStrategy, and the other listed types get
 * schedule timings from the base class. All remaining types get an empty string. Detail status is
 * always empty, and the accessible list text equals the plain one.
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
 * Status strategy for facilities having a Times Guide.
 */
public final class TimesGuideStatusStrategy extends BaseStatusStrategy {

    private final DiningFacetStrategy diningFacetStrategy;

    @Inject
    public TimesGuideStatusStrategy(Context context, Time timeUtility, DiningFacetStrategy diningFacetStrategy) {
        super(context, timeUtility);
        this.diningFacetStrategy = diningFacetStrategy;
    }

    @Override
    public boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Unlike RenewStatusStrategy, schedulesEvent is only read inside this branch, so a null
        // waitTimesEvent returns false without touching it.
        if (waitTimesEvent != null) {
            String id = finderItem.getId();
            WaitTimeInfo waitTime = waitTimesEvent.getWaitTimeForFacility(id);
            Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(id);
            // With a times-guide flag, a schedule type that is null, OPERATING or either
            // extra-hours type yields true. Any other type, or a null wait-time entry, yields
            // false.
            return waitTime != null && waitTime.isTimesGuide()
                    && (scheduleType == null
                    || scheduleType == Schedule.ScheduleType.OPERATING
                    || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING
                    || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS);
        }
        return false;
    }

    @Override
    public CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> facetList,
                                      WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        CharSequence statusText;
        switch (finderItem.getType()) {
            case DINING:
                // Only the dining case reads facetList; the other branches ignore it.
                statusText = diningFacetStrategy.getFacetString(facetList);
                break;
            case EVENTS:
            case HOTELS:
            case RECREATION:
            case ENTERTAINMENT:
            case SPAS:
            case SHOPPING:
            case TOURS:
                statusText = getScheduleTimings(finderItem, schedulesEvent);
                break;
            default:
                // Types outside both groups get no list text rather than schedule timings.
                statusText = "";
                break;
        }
        return statusText;
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> mFacets,
            WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(finderItem, mFacets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return "";
    }
}
