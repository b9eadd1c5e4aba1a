/*
 * Drives a calendar view inside a Robolectric activity and checks which dates taps and
 * programmatic calls end up selecting. TestBuilder configures a calendar that ends 20 days out. It
 * has one non-selectable "closed" category covering only the day two days ahead, plus a default
 * "open" category. show() installs that configuration together with a listener. The listener
 * records every date it is asked about and counts refused taps, and it answers with the accept
 * flag, so a test can flip the flag to make the listener refuse.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Date selection of the calendar in day and month mode: taps ask the listener, which may refuse,
 * and dates of a non-selectable category are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DisneyCalendarViewTest {

    /** Builds a calendar whose day after tomorrow is closed. */
    static final class TestBuilder extends DefaultCalendarConfiguration.BaseBuilder<TestBuilder> {
        /**
         * Sets the inherited builder fields first and then passes itself to the configuration
         * constructor, so the constructor sees these fields along with the end date set earlier
         * through endDate.
         */
        DefaultCalendarConfiguration build(boolean dayMode, final Calendar closedDay) {
            dayModeOn = dayMode;
            final CalendarCategoryInformation closed = new CalendarCategoryInformation.Builder().categoryName("closed").build();
            calendarCategoryList.add(new CalendarCategory.Builder().boxBackground(R.color.snowball_default_grey)
                    .selectable(false).calendarCategoryInformation(closed).build());
            defaultCalendarCategory = new CalendarCategory.Builder().boxBackground(R.color.white)
                    .calendarCategoryInformation(new CalendarCategoryInformation.Builder().categoryName("open").build()).build();
            adapter = new CalendarCategoryAdapter() {
                @Override
                public List<DateRange> getDateRangeListForCategory(CalendarCategoryInformation information) {
                    // Only the closed category gets a range, from closedDay to closedDay, which is
                    // one day long; the open category and any other get an empty list.
                    return information.equals(closed) ? Collections.singletonList(new DateRange(closedDay, closedDay))
                            : new ArrayList<DateRange>();
                }
            };
            return new DefaultCalendarConfiguration(this);
        }
    }

    /**
     * Every date handed to onDateSelected, whether the listener accepts it or not.
     */
    private final List<Calendar> selected = new ArrayList<>();
    private int refusedTaps;
    /**
     * The value onDateSelected returns; a test sets it to false to make the listener refuse a
     * tapped date.
     */
    private boolean accept = true;
    private Activity activity;
    private DisneyCalendarView calendar;
    private Calendar closedDay;

    private final DisneyCalendarView.OnDateSelectedListener listener = new DisneyCalendarView.OnDateSelectedListener() {
        @Override
        public boolean onDateSelected(Calendar date, CalendarCategoryInformation information) {
            selected.add(date);
            return accept;
        }

        @Override
        public void onNonSelectableDateTapped() {
            refusedTaps++;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new DisneyCalendarView(activity);
        closedDay = Calendar.getInstance();
        // Two days ahead of now, which is day-mode position 2 in these tests (position 1 is
        // asserted to be tomorrow).
        closedDay.add(Calendar.DATE, 2);
    }

    private void show(boolean dayMode) {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 20);
        calendar.configure(new TestBuilder().endDate(end).build(dayMode, closedDay));
        calendar.setOnDateSelectedListener(listener);
        activity.setContentView(calendar);
        // Idling the main looper for two seconds lets posted layout and delayed work run before a
        // test reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void tapDay(int position) {
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so the looper
        // runs first; with a null holder the click would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView.ViewHolder holder = calendar.dayModeRecyclerView.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
    }

    @Test
    public void dayModeTapSelectsTheDateTheListenerAccepts() {
        show(true);
        assertTrue(calendar.isShowingDayMode());
        tapDay(1);
        assertEquals(1, selected.size());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertTrue(DisneyCalendarUtils.isTheSameDay(tomorrow, selected.get(0)));
        assertTrue(DisneyCalendarUtils.isTheSameDay(tomorrow, calendar.getSelectedDate()));

        // With the listener refusing, the tap on position 3 still reaches it (two recorded dates),
        // but the selection stays on tomorrow.
        accept = false;
        tapDay(3);
        assertEquals(2, selected.size());
        assertTrue(DisneyCalendarUtils.isTheSameDay(tomorrow, calendar.getSelectedDate()));

        calendar.clearSelection();
        assertNull(calendar.getSelectedDate());
    }

    @Test
    public void dayModeRefusesANonSelectableDate() {
        show(true);
        tapDay(2);
        // A tap on the closed day goes to onNonSelectableDateTapped instead of onDateSelected.
        assertEquals(1, refusedTaps);
        assertTrue(selected.isEmpty());
        assertNull(calendar.getSelectedDate());

        // Selecting the closed day through code is refused as well.
        calendar.setSelectedDate(closedDay);
        assertNull(calendar.getSelectedDate());
    }

    @Test
    public void dayModeWithoutAListenerRefusesANonSelectableDate() {
        show(true);
        // With the listener cleared, the tap on the closed day still selects nothing.
        calendar.setOnDateSelectedListener(null);
        tapDay(2);
        assertNull(calendar.getSelectedDate());
    }

    @Test
    public void monthModeSelectsAProgrammaticDateWithoutAskingTheListener() {
        show(false);
        assertFalse(calendar.isShowingDayMode());
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        calendar.setSelectedDate(date);
        // The month-mode view gets time to settle before its selection is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(DisneyCalendarUtils.isTheSameDay(date, calendar.getSelectedDate()));
        // A programmatic selection did not call onDateSelected.
        assertTrue(selected.isEmpty());
    }
}
