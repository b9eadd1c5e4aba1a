package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.OnMonthChangeListener;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;

import java.util.Calendar;

/**
 * A {@link RecyclerView} subclass that handles all the logic required to display the Disney Calendar in day mode.
 */
public class DayModeRecyclerView extends RecyclerView implements DisneyCalendarView.CalendarModeSelectionHandler,
        DayModeAdapter.DateSelectionHandler {

    public DayModeRecyclerView(Context context) {
        super(context);
    }

    public DayModeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayModeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onDayViewSelected(View view) {
        //Scrolls to the View position that we want to select.
        int viewLeftPosition = view.getLeft();
        // Scrolls by the child's left offset, which brings its left edge to the list's left edge.
        // For example, a left of 240 px scrolls 240 px.
        smoothScrollBy(viewLeftPosition, 0);
    }

    /**
     * An adapter for binding each component of an individual day item.
     */
    public DayModeAdapter adapter;

    /**
     * Listener that needs to be called in case of month change.
     */
    public OnMonthChangeListener onMonthChangeListener;

    /** The first date visible in the list. */
    Calendar firstVisibleDate;

    /**
     * Scrolls this calendar mode to the given date.
     *
     * @param calendar The date that the calendar should scroll to
     */
    @Override
    public final void scrollToDate(final Calendar calendar) {
        if (calendar != null) {
            // This uses getAdapter(), not the adapter field, so the adapter attached to this list
            // must be a DayModeAdapter.
            DayModeAdapter adapter = (DayModeAdapter) getAdapter();
            final int position;

            // If the passed date is before the date range, scroll to the beginning of the list
            // If the passed date is after date range, scroll to end of list
            // Otherwise scroll to the selected date
            if (adapter.dateRange.start.after(calendar)) {
                position = 0;
            } else if (adapter.dateRange.end.before(calendar)) {
                position = adapter.itemCount - 1;
            } else {
                position = DisneyCalendarUtils.calculateDaysBetween(adapter.dateRange.start, calendar);
            }
            // scrollToPosition only jumps there. The child view exists only after the next layout,
            // so it is looked up after the delay. If it is still not laid out, nothing more
            // happens.
            scrollToPosition(position);

            //Scrolls to the View position that we want to select and select the date.
            // We have to do this after the view is re-drawn
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    View childViewToScroll = getLayoutManager().findViewByPosition(position);
                    if (childViewToScroll != null) {
                        onDayViewSelected(childViewToScroll);
                        childViewToScroll.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }, 500);
        }
    }

    @Override
    public Calendar getSelectedDate() {
        return adapter.selectedDate;
    }

    @Override
    public final void setSelectedDate(Calendar calendar, boolean notifyListener) {
        if (calendar != null) {
            CalendarCategory dayCategory = adapter.getDayCategory(calendar);
            // A non-selectable date clears the selection without notifying the listener and
            // without scrolling.
            if (dayCategory != null && !dayCategory.selectable) {
                // Non selectable dates clear the current selection
                adapter.selectedDate = null;
                adapter.notifyDataSetChanged();
            } else {
                // This is set before markSelectedDate, so the date stays selected even if the
                // listener refuses it. In that case it only skips the scroll.
                adapter.selectedDate = calendar;
                CalendarCategoryInformation calendarCategoryInformation =
                        dayCategory != null ? dayCategory.calendarCategoryInformation : null;
                if (adapter.markSelectedDate(calendarCategoryInformation, calendar, notifyListener)) {
                    adapter.dateSelectionHandler.scrollToDate(calendar);
                }
            }
        }
        //Notifies the calendar that the date selected has changed when set programmatically
        onMonthChangeListener.onMonthChanged(calendar);
    }

    @Override
    public Calendar getFirstVisibleDate() {
        return firstVisibleDate;
    }

}
