/*
 * Supplies list status text for a finder item that has no wait-time entry, choosing by item type
 * between the inherited schedule timings and dining facet text from the injected
 * DiningFacetStrategy. isApplicable gates it on the wait-times event alone. The accessible variant
 * swaps in the dining accessible string for dining types and otherwise reuses the list status. The
 * detail status is always empty.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

public final class DefaultFacetStrategy extends BaseStatusStrategy {

    private final DiningFacetStrategy diningFacetStrategy;

    @Inject
    public DefaultFacetStrategy(Context context, Time time, DiningFacetStrategy diningFacetStrategy) {
        super(context, time);
        this.diningFacetStrategy = diningFacetStrategy;
    }

    @Override
    public final CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> facilityFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Types not listed in this switch, such as ATTRACTIONS, keep this empty string.
        CharSequence status = "";
        switch (finderItem.getType()) {
            case SHOPPING:
            case SPAS:
            case RECREATION:
            case TOURS:
            case EVENTS:
            case ENTERTAINMENT:
                status = getScheduleTimings(finderItem, schedulesEvent);
                break;
            case DINING:
            case DINING_EVENT:
                // Waits and schedules are ignored for dining; the text comes only from the facets
                // passed in.
                status = diningFacetStrategy.getFacetString(facilityFacets);
                break;
        }
        return status;
    }

    @Override
    public final CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> facilityFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        CharSequence status;
        switch (finderItem.getType()) {
            case DINING:
            case DINING_EVENT:
                status = diningFacetStrategy.getAccessibleFacetString(facilityFacets);
                break;
            default:
                // Non-dining types reuse the visual list status, so schedule text is also the
                // spoken text.
                status = getListStatus(finderItem, facilityFacets, waitTimesEvent, schedulesEvent);
        }
        return status;
    }

    @Override
    public final boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Applicable when no wait-time entry exists for the item's id; any entry at all, down or
        // operating, rules this strategy out.
        return waitTimesEvent == null || waitTimesEvent.getWaitTimeForFacility(finderItem.getId()) == null;
    }

    @Override
    public final CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return "";
    }
}
