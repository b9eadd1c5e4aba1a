package com.evtetec.wdpro.facilityui.business;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

/**
 * Interface for formatting different states of a facilty
 */

public interface FacilityStatusStrategy {

    /*
    Get the status string for the list items
     */
    CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> facilityFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent);

    /*
    Get the accessible status string for the list items for accessiblity purpose
     */
    CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> facilityFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent);

    /*
    Get the status string for the detail view items
     */
    CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent);

    /**
     * True when this strategy should produce the item's status. Callers use the first match in
     * their list, and may pass a null SchedulesEvent when wait times are present.
     */
    boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent);

}
