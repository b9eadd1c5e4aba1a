/*
 * Produces status text for facilities judged to be operating, choosing by item type among
 * formatted wait times, inherited schedule timings and dining facet text. isApplicable prefers the
 * wait-times event and falls back to the item's schedule type, so one of the two events must be
 * present. Wait times are shown only for facility types listed in FacilityConfig. The accessible
 * variant differs only for DINING, and the detail status is always empty.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

/**
 * This class is used to get the status when facility is operating
 */

public final class OperatingStatusStrategy extends BaseStatusStrategy {
    private final DiningFacetStrategy diningFacetStrategy;
    private final FacilityConfig facilityConfig;

    @Inject
    public OperatingStatusStrategy(Context context, Time time, DiningFacetStrategy diningFacetStrategy, FacilityConfig facilityConfig) {
        super(context, time);
        this.diningFacetStrategy = diningFacetStrategy;
        this.facilityConfig = facilityConfig;
    }

    @Override
    public final CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> facilityFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Types not handled below, including DINING_EVENT, keep this empty string.
        CharSequence status = "";
        switch (finderItem.getType()) {
            case ATTRACTIONS:
                // Attractions whose facility type is not in the configured wait-time set get an
                // empty status, not a schedule.
                if (facilityConfig.getFacilityTypesWithWaitTime().contains(finderItem.getFacilityType())) {
                    // The formatted wait string is parsed as HTML, so any markup in it becomes
                    // spans.
                    status = new SpannableStringBuilder(Html.fromHtml(getWaitTimes(finderItem, waitTimesEvent)));
                }
                break;
            case SHOPPING:
            case SPAS:
            case RECREATION:
            case TOURS:
            case EVENTS:
                status = getScheduleTimings(finderItem, schedulesEvent);
                break;
            case DINING:
                status = diningFacetStrategy.getFacetString(facilityFacets);
                break;
            case ENTERTAINMENT:
                // Entertainment tries the wait time first; if its type is not configured for waits
                // or the text comes out empty, the fallback below replaces it with schedule
                // timings.
                if (facilityConfig.getFacilityTypesWithWaitTime().contains(finderItem.getFacilityType())) {
                    status = new SpannableStringBuilder(Html.fromHtml(getWaitTimes(finderItem, waitTimesEvent)));
                }
                //IF no wait time then use schedule time
                status = !Strings.isNullOrEmpty(status.toString()) ? status : getScheduleTimings(finderItem,schedulesEvent);
                break;
        }
        return status;
    }

    @Override
    public final CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> facilityFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Only DINING switches to the accessible dining string; DINING_EVENT goes through
        // getListStatus and yields empty.
        return finderItem.getType() == Facility.FacilityDataType.DINING ?
                diningFacetStrategy.getAccessibleFacetString(facilityFacets) : getListStatus(finderItem, facilityFacets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public final CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return "";
    }

    @Override
    public final boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        boolean operating;
        if (waitTimesEvent != null) {
            WaitTimeInfo waitTime = waitTimesEvent.getWaitTimeForFacility(finderItem.getId());
            // A wait-times request that did not succeed counts every item as operating; otherwise
            // the item needs an entry reporting isOperating, and a missing entry means not
            // operating.
            operating = !waitTimesEvent.isWaitTimesSuccess() || (waitTime != null && waitTime.isOperating());
        } else {
            // Reached only without wait times, so schedulesEvent must be non-null here;
            // FacilityStatusRule.getAccessibleListStatus requires one before calling.
            Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.getId());
            // Regular hours and both extra-hours types count as operating; any other value,
            // including null, does not.
            operating = (scheduleType == Schedule.ScheduleType.OPERATING ||
                    scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS ||
                    scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
        }

        return operating;
    }

    private String getWaitTimes(FinderItem finderItem, WaitTimesEvent waitTimesEvent) {
        String accessibleWaitString = "";
        // With no event or no wait string for the id the result is empty, which entertainment then
        // replaces with schedule timings.
        if(waitTimesEvent != null) {
            String waitTime = waitTimesEvent.getWaitTimeStringForFacility(finderItem.getId());
            if (!Strings.isNullOrEmpty(waitTime)) {
                accessibleWaitString = context.getString(R.string.common_waittime_format, waitTime);
            }
        }
        return accessibleWaitString;
    }
}
