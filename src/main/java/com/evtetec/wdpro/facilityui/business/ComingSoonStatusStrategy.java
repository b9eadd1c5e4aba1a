/*
 * Status strategy that labels a facility as coming soon. isApplicable is true only when a
 * wait-time entry marks the facility coming soon and its schedule type is absent or one of the
 * operating types. The list, accessible and detail status all return the same orange coming-soon
 * string read from resources.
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
 * ComingSoonStatusStrategy
 */

public final class ComingSoonStatusStrategy implements FacilityStatusStrategy {

    private final Resources resources;


    @Inject
    public ComingSoonStatusStrategy(final Context context) {
        // Only the Resources object is kept; the string and the color below are read from it on
        // each call.
        this.resources = context.getResources();
    }


    @Override
    public CharSequence getListStatus(final FinderItem finderItem, final List<FacilityFacet> facets, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {
        String comingSoon = resources.getString(R.string.common_coming_soon);

        int orange = resources.getColor(R.color.text_orange);

        // None of the arguments affect the result, so every facility this strategy applies to
        // shows identical text.
        return FinderAdapterUtils.colorStringWith(comingSoon, orange);
    }

    @Override
    public CharSequence getAccessibleListStatus(final FinderItem finderItem, final List<FacilityFacet> facets, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {
        return getListStatus(finderItem, facets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(final FinderItem finderItem, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {
        // getListStatus reads none of its arguments, so passing null facets changes nothing.
        return getListStatus(finderItem, null, waitTimesEvent, schedulesEvent);
    }

    @Override
    public boolean isApplicable(final FinderItem finderItem, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {
        boolean isSoon = false;

        // The schedule type is read even when waitTimesEvent is null, so schedulesEvent must be
        // non-null.
        Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.getId());

        if (waitTimesEvent != null) {
            final WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(finderItem.getId());

            if (waitTimeInfo != null && waitTimeInfo.isComingSoon()) {
                // Follows the same schedule-type rule as the closed strategy. For example, a
                // coming-soon wait time paired with a CLOSED schedule leaves this false.
                isSoon = (scheduleType == null || scheduleType == Schedule.ScheduleType.OPERATING ||
                        scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
            }
        }

        return isSoon;
    }
}
