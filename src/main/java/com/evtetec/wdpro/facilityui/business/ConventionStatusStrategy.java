/*
 * Status strategy for facilities closed for a private event. It applies only when the facility's
 * schedule type is CLOSED_FOR_PRIVATE_EVENT, and then shows one orange closed-for-private-event
 * message from resources in the list, accessible and detail views.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.commons.Time;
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
 * ConventionStatusStrategy
 */
public final class ConventionStatusStrategy extends BaseStatusStrategy {

    private final Resources resources;


    @Inject
    public ConventionStatusStrategy(final Context context, final Time time) {
        super(context, time);
        // Resources are taken from the same context that is passed to the base class.
        resources = context.getResources();
    }


    @Override
    public CharSequence getListStatus(final FinderItem finderItem,
                                      final List<FacilityFacet> facets,
                                      final WaitTimesEvent waitTimesEvent,
                                      final SchedulesEvent schedulesEvent) {

        // The message and color are fetched on every call, and none of the arguments affect the
        // result.
        String message = resources.getString(R.string.finder_detail_closed_for_private_event);

        int orange = resources.getColor(R.color.text_orange);

        return FinderAdapterUtils.colorStringWith(message, orange);
    }


    @Override
    public CharSequence getAccessibleListStatus(final FinderItem finderItem,
                                                final List<FacilityFacet> facets,
                                                final WaitTimesEvent waitTimesEvent,
                                                final SchedulesEvent schedulesEvent) {
        return getListStatus(finderItem, facets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(final FinderItem finderItem,
                                        final WaitTimesEvent waitTimesEvent,
                                        final SchedulesEvent schedulesEvent) {
        // The detail view shows the same text as the list. Facets are passed as null because
        // getListStatus does not read them.
        return getListStatus(finderItem, null, waitTimesEvent, schedulesEvent);
    }

    @Override
    public boolean isApplicable(final FinderItem finderItem, final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {

        // schedulesEvent must be non-null, while wait times play no part here, so a null
        // waitTimesEvent is accepted. A null schedule type, or any type other than
        // CLOSED_FOR_PRIVATE_EVENT, gives false.
        Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.getId());

        return scheduleType == Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT;
    }
}
