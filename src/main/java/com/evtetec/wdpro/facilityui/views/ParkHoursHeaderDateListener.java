/*
 * Wraps another OnDateSelectedListener. On each selection it writes the date into the header
 * label, passes the event to the wrapped listener, then rebuilds the label's content description
 * from its new text and sends a focus accessibility event so that screen readers announce the
 * date. Taps on dates that cannot be selected are passed on unchanged.
 */
package com.evtetec.wdpro.facilityui.views;

import android.view.accessibility.AccessibilityEvent;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;

import java.util.Calendar;

public final class ParkHoursHeaderDateListener implements DisneyCalendarView.OnDateSelectedListener {
    final ParkHoursHeader parkHoursHeader;
    final DisneyCalendarView.OnDateSelectedListener onDateSelectedListener;

    public ParkHoursHeaderDateListener(ParkHoursHeader parkHoursHeader,
                                       DisneyCalendarView.OnDateSelectedListener onDateSelectedListener) {
        this.parkHoursHeader = parkHoursHeader;
        this.onDateSelectedListener = onDateSelectedListener;
    }

    @Override
    public final boolean onDateSelected(Calendar selectedDateCalendar, CalendarCategoryInformation calendarCategoryInformation) {
        parkHoursHeader.setTextSelectedDate(selectedDateCalendar);
        onDateSelectedListener.onDateSelected(selectedDateCalendar, calendarCategoryInformation);

        // update content description for screen readers
        ParkHoursHeader header = parkHoursHeader;
        // Built from the label text set at the start of this method, so that update has to run
        // first.
        header.selectedDate.setContentDescription(new ContentDescriptionBuilder(header.getContext())
                .append(header.selectedDate.getText().toString()).toString());
        header.selectedDate.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED);

        // Returns true whatever the wrapped listener returned.
        return true;
    }

    @Override
    public final void onNonSelectableDateTapped() {
        onDateSelectedListener.onNonSelectableDateTapped();
    }
}
