/*
 * Contract for a child finder view whose owner pushes data to it: facilities, guest services,
 * characters with a flag, wait times and schedules. reload redraws the view from one combined
 * contents object.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.ChildFinderListContents;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.collect.ArrayListMultimap;

import java.util.List;

public interface FinderChildFragment {
    public void setFacilities(List<FinderItem> facilities);

    /**
     * Guest services arrive grouped under string keys, separately from the plain item list.
     */
    public void setGuestServiceFacilities(List<FinderItem> nonFacilityItems, ArrayListMultimap<String, FinderItem> guestServices);

    public void setCharacters(CharactersEvent charactersEvent, boolean isEMHEnabled);

    public void setWaitTimes(WaitTimesEvent waitTimesEvent);

    public void setSchedules(SchedulesEvent schedulesEvent);

    public void reload(final ChildFinderListContents childFinderListContents);
}
