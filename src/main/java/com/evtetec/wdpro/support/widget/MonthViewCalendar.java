/*
 * A deprecated calendar widget that inflates a layout holding a ViewPager with one page per month,
 * plus a month/year title. setSelectedDate is the main entry point. It works out how many months
 * the chosen date lies after firstMonthInfo, then stores the selection in CalendarSharedPreference
 * or clears that store. It then builds a fresh MonthViewPagerAdapter with margins and padding from
 * dimension resources, scrolls to that month and fills the title. getSelectedCalendarInfo reads
 * the stored year, month and day position back and turns them into a date. The title layout is
 * looked up only in setSelectedDate, so setCalendarTitleLinearLayoutVisibility needs that call
 * first.
 */
package com.evtetec.wdpro.support.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.monthview_calendar.adapter.MonthViewPagerAdapter;
import com.evtetec.wdpro.support.monthview_calendar.custom_view.CalendarParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarSharedPreference;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarUtilities;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class displays a scrollable view of a calendar.
 */
@Deprecated
public class MonthViewCalendar extends LinearLayout {

    /**
     * This is the same object as this view, because the layout is inflated with attachToRoot true;
     * it is used to look up child views.
     */
    private View rootView;
    private ViewPager calendarViewPager;

    private LinearLayout calendarTitleLinearLayout;
    private TextView selectedMonthTextView, selectedYearTextView;

    private MonthViewPagerAdapter monthViewPagerAdapter;

    private CalendarSharedPreference calendarSharedPreference;

    /**
     * Page index of the selected month, counted from firstMonthInfo's month; 0 is the first month,
     * and the pager is moved to this page.
     */
    private int numOfMonth;
    private SimpleDateFormat monthFormatter;
    private SimpleDateFormat yearFormatter;

    private CalendarParams params;

    /**
     * Month shown on page 0; setSelectedDate measures month offsets from it.
     */
    private CalendarInfo firstMonthInfo;
    private Time time;
    private boolean showMonthYearInfo;
    /**
     * Computed in setSelectedDate and handed to the adapter builder as page padding; rightPadding
     * uses the same formula.
     */
    private int leftPadding;
    private int rightPadding;
    private Locale locale;
    private TimeZone timeZone;

    public interface CalendarListener {
    }

    public interface CalendarScrollPageListener {
    }

    public void setPageCalendarlistener(CalendarScrollPageListener calendarListener) {
        this.pageCalendarlistener = calendarListener;
    }

    public interface CalendarAccessibilityListener {
        String onDateDescription();
    }

    private CalendarScrollPageListener pageCalendarlistener;

    /**
     * Initialize calendar view and all its attributes.
     * 
     * @param context
     */
    public MonthViewCalendar(Context context) {
        super(context);
        inflateView();
    }

    public MonthViewCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public MonthViewCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MonthViewCalendar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView();
    }

    /**
     * Every constructor calls this, so the pager and the preference store exist before any public
     * method runs; the title views are not looked up here.
     */
    private void inflateView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.cal_disney_calendar_view, this, true);
        calendarViewPager = (ViewPager) rootView.findViewById(R.id.calendar_view_pager);
        calendarSharedPreference = new CalendarSharedPreference(getContext());

    }

    // ================================================================================================================
    // METHODS
    // ================================================================================================================
    /**
     * Sets the visibility of the calendar title; INVISIBLE is treated as GONE.
     * 
     * @param state
     */
    public void setCalendarTitleLinearLayoutVisibility(int state) {
        if (state == View.INVISIBLE) {
            calendarTitleLinearLayout.setVisibility(View.GONE);
        } else {
            calendarTitleLinearLayout.setVisibility(state);
        }
    }

    /*
     * Accessibility
     */
    public void setAccessibilityFocus(Calendar anchorDate) {
        if (anchorDate != null) {
            // The tag uses the zero-based Calendar.MONTH, so it must match how the day views were
            // tagged. Only views attached to the pager are searched, which with an offscreen limit
            // of 2 means the current page and up to two pages on each side.
            View view = calendarViewPager.findViewWithTag(ViewUtil.buildDateTag(anchorDate.get(Calendar.YEAR),
                    anchorDate.get(Calendar.MONTH), anchorDate.get(Calendar.DAY_OF_MONTH)));
            if (view != null) {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }

    /*
     * Set selected date for calendar, if selected date had any offers only then set it.
     * @param selectedCalendarDate Date
     */
    public void setSelectedDate(Calendar selectedCalendarDate) {
        // Requires a non-null date, and params, firstMonthInfo, timeZone and locale must already
        // be set, since all of them are read below without checks.
        int selectedYear = selectedCalendarDate.get(Calendar.YEAR);
        int selectedMonth = selectedCalendarDate.get(Calendar.MONTH);
        int selectedDay = selectedCalendarDate.get(Calendar.DAY_OF_MONTH);
        /* Get difference of dates from this month */
        Calendar presentCalendar = Calendar.getInstance(timeZone, locale);
        presentCalendar.setTime(firstMonthInfo.calendar.getTime());
        // Months between the two dates, using Calendar's zero-based months: a first month of
        // November (10) in one year and a selected February (1) in the next give 1*12 + 1 - 10 =
        // 3.
        numOfMonth = (selectedCalendarDate.get(Calendar.YEAR) - presentCalendar.get(Calendar.YEAR)) * 12
                + selectedCalendarDate.get(Calendar.MONTH) - presentCalendar.get(Calendar.MONTH);

        /* Find position of dates */
        int selectedDayPosition = CalendarUtilities.getTotalDaysFromPreviousMonth(selectedCalendarDate) + selectedDay
                - 1;


            /*
             * If a listener is set, save the date when it has day information or when no day information is used;
             * otherwise reset to the first month.
             */
            if (params.listener != null && ((params.dayParamsAllDays != null && params.dayParamsAllDays
                    .get(new CalendarInfo(selectedCalendarDate)) != null)
                    || params.dayParamsAllDays == null)) {
                // Both the grid position and the page index are stored; getSelectedCalendarInfo
                // later turns the position back into a day. The position is the previous-month
                // offset plus the zero-based day, so an offset of 3 and day 5 give 7.
                calendarSharedPreference.saveSelectedDate(selectedYear, selectedMonth, selectedDayPosition);
                calendarSharedPreference.setPreviousSelectedMonthPosition(numOfMonth);
                calendarSharedPreference.setPreviousSelectedDayPosition(selectedDayPosition);
            } else {
                /* Reset data to initial */
                calendarSharedPreference.editor.clear();
                // Clearing the editor drops every stored value, not only the selection, and commit
                // writes that out; with numOfMonth set to 0 the pager then opens on the first
                // month.
                calendarSharedPreference.editor.commit();
                numOfMonth = 0;
            }


        // Worked numbers: a 20 px month gap gives resourceGap 10, and a 15 px adjacent-page size
        // gives 30. The display gap is then 10*2 + 30 = 50, so each page margin is 25 + 10 = 35
        // and each side padding is 35 plus month_view_padding.
        int resourceGap = getResources().getDimensionPixelSize(R.dimen.gap_between_two_months) / 2;
        int resourceGapBottomAndTop = getResources().getDimensionPixelSize(
                R.dimen.adjacent_pages_display_size_on_current_page)
                * 2;
        int resourceGapBottomAndTopDisplay = resourceGap * 2 + resourceGapBottomAndTop;
        int resourcePaddingBottomAndTop = getResources().getDimensionPixelSize(R.dimen.month_view_padding);

        leftPadding = resourceGapBottomAndTopDisplay / 2 + resourceGap
                + getResources().getDimensionPixelSize(R.dimen.month_view_padding);
        rightPadding = resourceGapBottomAndTopDisplay / 2 + resourceGap
                + getResources().getDimensionPixelSize(R.dimen.month_view_padding);

        MonthViewPagerAdapter.Builder builder = new MonthViewPagerAdapter.Builder(getContext(), params);
        builder.leftMargin = resourceGapBottomAndTopDisplay / 2 + resourceGap;
        builder.rightMargin = resourceGapBottomAndTopDisplay / 2 + resourceGap;
        builder.leftPadding = leftPadding;
        builder.topPadding = 0;
        builder.rightPadding = rightPadding;
        builder.bottomPadding = resourcePaddingBottomAndTop;
        // A new adapter is built on every call, so the pages are recreated with the current
        // params.
        monthViewPagerAdapter = new MonthViewPagerAdapter(builder, (byte) 0);

        calendarViewPager.setAdapter(monthViewPagerAdapter);
        monthViewPagerAdapter.notifyDataSetChanged();
        /* Keep 2 side pages ready always */
        calendarViewPager.setOffscreenPageLimit(2);
        // A negative page margin equal to the display gap makes neighbouring pages overlap the
        // current one, so parts of the adjacent months stay visible.
        calendarViewPager.setPageMargin(-resourceGapBottomAndTopDisplay);
        // Set after the adapter is attached, so the index refers to the new set of pages.
        calendarViewPager.setCurrentItem(numOfMonth);

        if (showMonthYearInfo) {
            // A boolean resource chooses between two title layouts; the other one is hidden so
            // that only one title shows.
            if (getResources().getBoolean(R.bool.asia_language_state)) {
                calendarTitleLinearLayout = (LinearLayout) rootView
                        .findViewById(R.id.calendar_title_linear_layout_asia);
                rootView.findViewById(R.id.calendar_title_linear_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.calendar_title_linear_layout_asia).setVisibility(View.VISIBLE);

                selectedMonthTextView = (TextView) rootView.findViewById(R.id.selected_month_text_view_asia);
                selectedYearTextView = (TextView) rootView.findViewById(R.id.selected_year_text_view_asia);

            } else {
                calendarTitleLinearLayout = (LinearLayout) rootView.findViewById(R.id.calendar_title_linear_layout);
                rootView.findViewById(R.id.calendar_title_linear_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.calendar_title_linear_layout_asia).setVisibility(View.GONE);

                selectedMonthTextView = (TextView) rootView.findViewById(R.id.selected_month_text_view);
                selectedYearTextView = (TextView) rootView.findViewById(R.id.selected_year_text_view);
            }

            LayoutParams layoutParams = (LayoutParams) calendarTitleLinearLayout.getLayoutParams();
            layoutParams.leftMargin = params.calendarTitleLeftMargin;
            // setLayoutParams is needed for the changed left margin to take effect.
            calendarTitleLinearLayout.setLayoutParams(layoutParams);

            // Built from the same page index and the adapter's first month, time zone and locale,
            // so the title names the page the pager shows.
            Date monthDate = CalendarUtilities.getCalendarInstance(numOfMonth, monthViewPagerAdapter.firstMonthCalendar,
                    monthViewPagerAdapter.timeZone, monthViewPagerAdapter.locale).getTime();
            selectedMonthTextView.setText(getMonthFormatter().format(monthDate));
            selectedYearTextView.setText(getYearFormatter().format(monthDate));
        } else {
            // The title layout is still looked up when it is hidden, so that
            // setCalendarTitleLinearLayoutVisibility has a view to act on.
            calendarTitleLinearLayout = (LinearLayout) rootView.findViewById(R.id.calendar_title_linear_layout);
            calendarTitleLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the calendar info of the selected date, or null if no date is selected.
     * 
     * @return CalendarInfo
     */
    public CalendarInfo getSelectedCalendarInfo() {
        int selectedDateYear = calendarSharedPreference.getCurrentSelectedYear();
        // A stored year of -1 means that no date is selected.
        if (selectedDateYear == -1) {
            return null;
        }
        int selectedDateMonth = calendarSharedPreference.getCurrentSelectedMonth();
        int selectedDayPosition = calendarSharedPreference.getCurrentSelectedDayPosition();
        // Starts from the current time, so the time-of-day fields come from now; only the year,
        // month and day are replaced.
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.set(Calendar.YEAR, selectedDateYear);
        calendar.set(Calendar.MONTH, selectedDateMonth);
        /* Day position counts the days shown from the previous month */
        int previousDaysInCurrentMonth = CalendarUtilities.getTotalDaysFromPreviousMonth(calendar);
        // Reverses the position formula from setSelectedDate: position 7 with an offset of 3 gives
        // day 7 + 1 - 3 = 5.
        calendar.set(Calendar.DAY_OF_MONTH, selectedDayPosition + 1 - previousDaysInCurrentMonth);
        return new CalendarInfo(calendar);
    }

    // ================================================================================================================
    // GETTER SETTER
    // ================================================================================================================

    private SimpleDateFormat getMonthFormatter() {
        // Created once on first use from a format string resource through time.createFormatter,
        // then reused; getYearFormatter follows the same pattern.
        if (monthFormatter == null) {
            monthFormatter = time.createFormatter(getContext().getString(R.string.month_view_month_date_format));
        }
        return monthFormatter;
    }

    private SimpleDateFormat getYearFormatter() {
        if (yearFormatter == null) {
            yearFormatter = time.createFormatter(getContext().getString(R.string.month_view_year_date_format));
        }
        return yearFormatter;
    }

}
