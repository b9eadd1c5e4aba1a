/*
 * Lets the user edit a date through a dialog showing only a spinner DatePicker. The dialog view
 * starts from the stored date. On confirm, the picked day is offered to change listeners. If
 * accepted, setDate stores it at midnight and notifies only when the stored value actually
 * differs.
 */
package com.evtetec.wdpro.park.views.preference;

import android.content.Context;
import android.preference.DialogPreference;
import android.view.View;
import android.widget.DatePicker;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.TimeZone;

public final class DatePickerPreference extends DialogPreference {
    private Calendar date;
    private DatePicker datePicker;

    @Override
    protected final View onCreateDialogView() {
        datePicker = new DatePicker(getContext());
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);

        // With no stored date, the picker keeps its own initial date.
        if (date != null) {
            datePicker.updateDate(date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH));
        }

        return datePicker;
    }

    @Override
    protected final void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            Calendar calendarDate = Calendar.getInstance();
            // DatePicker months are zero-based, like Calendar's. Milliseconds are left as they are
            // here; setDate clears them.
            calendarDate.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);

            if (callChangeListener(calendarDate)) {
                setDate(calendarDate, calendarDate.getTimeZone());
            }
        }
    }

    public void setDate(Calendar date, TimeZone timeZone) {
        Preconditions.checkNotNull(date, "date == null");
        Preconditions.checkNotNull(timeZone, "timeZone == null");

        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeZone(timeZone);
        // Copies year, month and day as read in the given date's own zone, then sets midnight in
        // timeZone.
        calendarDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendarDate.set(Calendar.MILLISECOND, 0);
        // Calendar equality also weighs settings such as time zone, so the same day in another
        // zone counts as a change.
        boolean changed = !Objects.equal(this.date, calendarDate);
        if (changed) {
            this.date = calendarDate;
            notifyChanged();
        }
    }

    protected DatePickerPreference() {
        super(null);
    }

    public DatePickerPreference(Context context) {
        super(context, null);
    }
}
