/*
 * Reports a facility as temporarily closed when its wait-time entry is marked down. isApplicable
 * reads the wait-times event for the item's id. Every text method then returns the same
 * orange-colored closed string, built from the resources captured at construction. The item,
 * facets and events never change that text.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

/**
 * This class is used to get the status when a facility is down
 */
public final class DownStatusStrategy implements FacilityStatusStrategy {

    private final Resources resources;

    @Inject
    public DownStatusStrategy(Context context) {
        // Only the Resources are kept, and the string and color are read from them on each status
        // call.
        resources = context.getResources();
    }

    @Override
    public final CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> facilityFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        String downString = resources.getString(R.string.finder_detail_temporarily_closed);
        // FinderAdapterUtils wraps the string with the orange color, so callers get styled text
        // rather than a bare String.
        return FinderAdapterUtils.colorStringWith(downString, resources.getColor(R.color.text_orange));
    }

    @Override
    public final CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> facilityFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(finderItem, facilityFacets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public final CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Facets are passed as null, which getListStatus never reads.
        return getListStatus(finderItem, null, waitTimesEvent, schedulesEvent);
    }

    @Override
    public final boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Stays false when there is no wait-times event, so schedules alone never select this
        // strategy.
        boolean isDown = false;
        if (waitTimesEvent != null) {
            WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(finderItem.getId());
            // A missing entry for the id counts as not down rather than failing.
            isDown = waitTimeInfo != null && waitTimeInfo.isDown();
        }
        return isDown;
    }
}
