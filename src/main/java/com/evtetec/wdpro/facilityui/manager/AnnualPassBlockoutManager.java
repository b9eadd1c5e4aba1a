/*
 * Declares a UI-event contract that fetches the blockout dates for a park-hours filter over a
 * number of days and returns them inside a BlockoutDatesEvent.
 */
package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.manager.ResponseEvent;

import java.util.Date;
import java.util.List;

public interface AnnualPassBlockoutManager {

    final class BlockoutDatesEvent extends ResponseEvent<List<Date>> {
    }

    @UIEvent
    BlockoutDatesEvent fetchBlockoutDates(ParkHoursHeader.Filter filter, int numberOfDays);

}
