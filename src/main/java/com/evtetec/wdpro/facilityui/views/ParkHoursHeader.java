/*
 * A header that shows a date label above a calendar, both inflated from header_park_hours. init
 * gets a Time from the application's FacilityUIComponent and uses it to build the date formatter,
 * show today's date in the label, and set up the calendar in day mode with toggle mode, ending a
 * configured number of days after today in that Time's zone. setCalendarDate and
 * setTextSelectedDate each update only their own view.
 */
package com.evtetec.wdpro.facilityui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Blockout;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.configurations.StandardCalendarConfiguration;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class ParkHoursHeader extends LinearLayout {

    public DisneyCalendarView disneyCalendar;
    /**
     * Package-private so that ParkHoursHeaderDateListener can update its content description and
     * send accessibility events.
     */
    TextView selectedDate;
    private SimpleDateFormat formatter;

    public ParkHoursHeader(Context context) {
        super(context);
        init(context);
    }

    public ParkHoursHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkHoursHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        FacilityUIComponentProvider componentProvider = (FacilityUIComponentProvider) context
                .getApplicationContext();

        FacilityUIComponent component = componentProvider.getFacilityUiComponent();

        Time time = component.getTime();

        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.header_park_hours, this, true);

        // The formatter has to exist before the setTextSelectedDate call two lines below, or that
        // call would fail.
        formatter = time.createFormatter(getResources().getString(R.string.today_tab_date_format));
        selectedDate = (TextView) findViewById(R.id.today_date);
        setTextSelectedDate(Calendar.getInstance(time.timezone));

        int workingDays = context.getResources().getInteger(
                R.integer.magic_calendar_number_of_days);

        // If the configured integer is 30, the end date is the current moment in the Time zone
        // plus 30 days.
        Calendar maxCalendar = Calendar.getInstance(time.timezone);
        maxCalendar.add(Calendar.DATE, workingDays);
        // This is the same zone that Time supplies, passed to the calendar as a TimeZone.
        TimeZone timeZone = Calendar.getInstance(time.timezone).getTimeZone();

        disneyCalendar = (DisneyCalendarView) findViewById(R.id.magic_calendar);
        disneyCalendar.configure(new StandardCalendarConfiguration.Builder()
                .dayModeOn().endDate(maxCalendar).toggleModeOn().timeZone(timeZone).build());
    }

    public void setCalendarDate(Calendar date) {
        disneyCalendar.setSelectedDate(date);
    }

    public void setTextSelectedDate(Calendar date) {
        String formattedDate = formatter.format(date.getTime());
        selectedDate.setText(formattedDate);
    }

    /**
     * Pairs an int display name with a blockout type; it extends Serializable so implementations
     * can be written with Java serialization.
     */
    public interface Filter extends Serializable {

        int getDisplayName();

        Blockout.BlockoutType getBlockoutType();
    }
}
