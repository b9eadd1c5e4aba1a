/*
 * Chooses a facility status strategy from the injected list and asks it for text or a wait-time
 * check. Strategies are tried in list order and the first whose isApplicable returns true wins, so
 * the list order sets precedence when several match. Both methods throw NullPointerException for a
 * null item and return an empty string or false when the event they need is missing.
 */
package com.evtetec.wdpro.facilityui.business;

import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

/**
 * This class is used to get the Status of the facility based on the strategy
 */
public final class FacilityStatusRule {
    public final List<FacilityStatusStrategy> strategies;

    @Inject
    public FacilityStatusRule(List<FacilityStatusStrategy> strategies) {
        this.strategies = strategies;
    }

    public final CharSequence getAccessibleListStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        if (finderItem == null) {
            throw new NullPointerException("Tried to get status on a null finder item");
        }
        CharSequence status = "";
        // Without a schedules event no strategy is consulted, even if wait times exist; this also
        // keeps OperatingStatusStrategy.isApplicable from reading a null schedules event when wait
        // times are absent.
        if (schedulesEvent != null) {
            for (FacilityStatusStrategy strategy : strategies) {
                if (strategy.isApplicable(finderItem, waitTimesEvent, schedulesEvent)) {
                    // The facets come from the item itself, not from a caller argument.
                    status = strategy.getAccessibleListStatus(finderItem, finderItem.getFacets(), waitTimesEvent, schedulesEvent);
                    break;
                }
            }
        }
        return status;
    }

    public final boolean waitTimeDisplayable(FinderItem finderItem, WaitTimesEvent waitTimesEvent) {
        if (finderItem == null) {
            throw new NullPointerException("Tried to get status on a null finder item");
        }
        boolean displayable = false;
        if (waitTimesEvent != null) {
            for (FacilityStatusStrategy strategy : strategies) {
                // Only the operating strategy is asked, with a null schedules event; because
                // waitTimesEvent is non-null here, its isApplicable reads wait times only.
                if (strategy instanceof OperatingStatusStrategy && strategy.isApplicable(finderItem, waitTimesEvent, null)) {
                    String waitTime = waitTimesEvent.getWaitTimeStringForFacility(finderItem.getId());
                    // isApplicable is true when the wait-times request did not succeed, yet the
                    // result is still false unless a non-empty wait-time string exists for the id.
                    displayable = !Strings.isNullOrEmpty(waitTime);
                    break;
                }
            }
        }
        return displayable;
    }
}
