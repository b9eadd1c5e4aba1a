/*
 * Builds every child view once in the constructor with both modes hidden and leaves the rest to
 * configure, which makes the header formatters and, depending on the day and toggle flags, the day
 * strip's adapter and the month pages, then shows one mode. showingDayMode decides which recycler
 * view getCurrentMode returns, so selecting, toggling and setting dates all go through the mode
 * shown. The day strip reports month changes back through onMonthChangeListener to refresh the
 * header. Call configure before setOnDateSelectedListener, or day mode misses the listener.
 */
package com.evtetec.wdpro.support.calendar;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.internal.DayModeAdapter;
import com.evtetec.wdpro.support.calendar.internal.DayModeRecyclerView;
import com.evtetec.wdpro.support.calendar.internal.DayModeScrollListener;
import com.evtetec.wdpro.support.calendar.internal.MonthModeRecyclerView;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The calendar: a header with the shown month and year, above a strip of days (day mode) or pages
 * of months (month mode). In toggle mode a button switches between the two, and the mode shown
 * takes over the selected date and the visible month. Nothing shows until {@link #configure} is
 * called.
 */
public class DisneyCalendarView extends LinearLayout implements OnMonthChangeListener {

    /**
     * Told when the user taps a date.
     */
    public interface OnDateSelectedListener {
        /**
         * @return whether the tapped date becomes the selected date.
         */
        boolean onDateSelected(Calendar date, CalendarCategoryInformation calendarCategoryInformation);

        void onNonSelectableDateTapped();
    }

    /**
     * What the calendar asks of each of its modes.
     */
    public interface CalendarModeSelectionHandler {
        void scrollToDate(Calendar date);

        Calendar getSelectedDate();

        /**
         * Every call from this view passes false, so moving or restoring a selection never reaches
         * the date listener.
         */
        void setSelectedDate(Calendar date, boolean notifyListener);

        /**
         * toggleMode falls back to this date when the mode being left has nothing selected.
         */
        Calendar getFirstVisibleDate();
    }

    public boolean dayModeOn;
    public boolean toggleModeOn;
    /**
     * Null until configure, and stays null when neither dayModeOn nor toggleModeOn is set, which
     * is why the methods below check it.
     */
    public DayModeAdapter dayModeAdapter;
    /**
     * Both recycler views are created in the constructor, so they are never null, even for a mode
     * the configuration leaves out.
     */
    public DayModeRecyclerView dayModeRecyclerView;
    public MonthModeRecyclerView monthModeRecyclerView;

    private final TextView mainHeader;
    private final TextView monthHeader;
    private final TextView yearHeader;
    private final TextView toggleButton;
    private final FrameLayout legendsContainer;
    private CalendarConfiguration configuration;
    /**
     * Null until configure; onMonthChanged uses it as its sign that the formatters exist.
     */
    private SimpleDateFormat monthFormatter;
    private SimpleDateFormat yearFormatter;
    /**
     * False by default, so before configure getCurrentMode and the date methods reach the month
     * view.
     */
    private boolean showingDayMode;

    public DisneyCalendarView(Context context) {
        this(context, null);
    }

    public DisneyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mainHeader = new TextView(context);
        mainHeader.setVisibility(GONE);
        addView(mainHeader);

        LinearLayout headerRow = new LinearLayout(context);
        headerRow.setOrientation(HORIZONTAL);
        monthHeader = new TextView(context);
        yearHeader = new TextView(context);
        toggleButton = new TextView(context);
        toggleButton.setVisibility(GONE);
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMode();
            }
        });
        headerRow.addView(monthHeader);
        // Zero width with weight 1 lets the year header take the spare width, pushing the toggle
        // button to the row's end.
        headerRow.addView(yearHeader, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        headerRow.addView(toggleButton);
        addView(headerRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dayModeRecyclerView = new DayModeRecyclerView(context);
        // Both modes start hidden; showMode in configure makes exactly one of them visible.
        dayModeRecyclerView.setVisibility(GONE);
        addView(dayModeRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthModeRecyclerView = new MonthModeRecyclerView(context);
        monthModeRecyclerView.setVisibility(GONE);
        addView(monthModeRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        legendsContainer = new FrameLayout(context);
        addView(legendsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the modes the configuration asks for, over the days from its start to its end date.
     */
    public void configure(CalendarConfiguration configuration) {
        this.configuration = configuration;
        dayModeOn = configuration.isDayModeOn();
        toggleModeOn = configuration.isToggleModeOn();
        DateRange dateRange = new DateRange(
                DisneyCalendarUtils.sanitizeDate(configuration.getStartDate(), configuration.getTimeZone(),
                        configuration.getFirstDayOfWeek()),
                DisneyCalendarUtils.sanitizeDate(configuration.getEndDate(), configuration.getTimeZone(),
                        configuration.getFirstDayOfWeek()));

        // Header formats come from string resources and use the configuration's locale and time
        // zone, the same zone the range dates were sanitized in.
        monthFormatter = new SimpleDateFormat(getResources().getString(configuration.getMonthHeaderFormatId()),
                configuration.getLocale());
        monthFormatter.setTimeZone(configuration.getTimeZone());
        yearFormatter = new SimpleDateFormat(getResources().getString(configuration.getYearHeaderFormatId()),
                configuration.getLocale());
        yearFormatter.setTimeZone(configuration.getTimeZone());
        TextViewCompat.setTextAppearance(monthHeader, configuration.getMonthHeaderStyle());
        TextViewCompat.setTextAppearance(yearHeader, configuration.getYearHeaderStyle());
        monthHeader.setVisibility(configuration.hasMonthHeader() ? VISIBLE : GONE);
        // The year header follows hasMonthHeader as well; it has no flag of its own.
        yearHeader.setVisibility(configuration.hasMonthHeader() ? VISIBLE : GONE);
        if (configuration.hasMainHeader()) {
            mainHeader.setText(configuration.getMainHeaderLabel());
            TextViewCompat.setTextAppearance(mainHeader, configuration.getMainHeaderStyle());
            mainHeader.setVisibility(VISIBLE);
        }

        // Day mode is built when dayModeOn or toggleModeOn holds, month mode when dayModeOn is off
        // or toggleModeOn holds: day only builds the strip, neither flag builds only months,
        // toggle builds both.
        if (dayModeOn || toggleModeOn) {
            dayModeAdapter = new DayModeAdapter(getContext(), dateRange, configuration);
            // The day recycler view is both the adapter's selection handler and the
            // CalendarModeSelectionHandler this view talks to.
            dayModeAdapter.dateSelectionHandler = dayModeRecyclerView;
            dayModeRecyclerView.adapter = dayModeAdapter;
            dayModeRecyclerView.onMonthChangeListener = this;
            dayModeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            dayModeRecyclerView.setAdapter(dayModeAdapter);
            dayModeRecyclerView.addOnScrollListener(new DayModeScrollListener(dayModeRecyclerView));
            // Fills the header with the start month right away; a months-only setup skips this
            // line.
            onMonthChanged(dateRange.start);
        }
        if (!dayModeOn || toggleModeOn) {
            monthModeRecyclerView.setUpAdapter(dateRange, this, configuration, legendsContainer);
        }
        if (toggleModeOn) {
            toggleButton.setVisibility(VISIBLE);
        }
        showMode(dayModeOn);
    }

    private void showMode(boolean dayMode) {
        showingDayMode = dayMode;
        dayModeRecyclerView.setVisibility(dayMode ? VISIBLE : GONE);
        monthModeRecyclerView.setVisibility(dayMode ? GONE : VISIBLE);
        legendsContainer.setVisibility(dayMode ? GONE : VISIBLE);
        // The label names the mode a tap switches to; it is set even while the button is hidden.
        toggleButton.setText(dayMode ? R.string.calendar_show_month_mode : R.string.calendar_show_day_mode);
    }

    /**
     * Switches between day and month mode; the mode shown next takes over the selected date, or
     * else the visible month.
     */
    public void toggleMode() {
        // Without toggle mode the other mode may never have been set up, so switching is refused.
        if (!toggleModeOn) {
            return;
        }
        // from must be read before showMode flips showingDayMode, since getCurrentMode answers
        // from that flag.
        CalendarModeSelectionHandler from = getCurrentMode();
        showMode(!showingDayMode);
        CalendarModeSelectionHandler to = getCurrentMode();
        // The selected date moves over silently; with none, the new mode scrolls to the old mode's
        // first visible date, e.g. leaving a day strip that starts on the 10th brings month mode
        // to that date.
        if (from.getSelectedDate() != null) {
            to.setSelectedDate(from.getSelectedDate(), false);
        } else {
            to.scrollToDate(from.getFirstVisibleDate());
        }
    }

    public boolean isShowingDayMode() {
        return showingDayMode;
    }

    public CalendarModeSelectionHandler getCurrentMode() {
        return showingDayMode ? dayModeRecyclerView : monthModeRecyclerView;
    }

    /**
     * dayModeAdapter exists only after configure, so a listener set earlier reaches month mode
     * alone.
     */
    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        if (dayModeAdapter != null) {
            dayModeAdapter.onDateSelectedListener = onDateSelectedListener;
        }
        monthModeRecyclerView.setOnDateSelectedListener(onDateSelectedListener);
    }

    /**
     * Selects the date in the mode shown, without telling the listener.
     */
    public void setSelectedDate(Calendar date) {
        // Only the mode shown changes; the other keeps its own selection until toggleMode copies
        // it over.
        getCurrentMode().setSelectedDate(date, false);
    }

    public Calendar getSelectedDate() {
        return getCurrentMode().getSelectedDate();
    }

    /**
     * No date is selected afterwards, in either mode.
     */
    public void clearSelection() {
        // Unlike setSelectedDate this reaches both modes, resetting each adapter's selection and
        // redrawing it; a mode with a null adapter is skipped.
        if (dayModeAdapter != null) {
            dayModeAdapter.selectedDate = null;
            dayModeAdapter.notifyDataSetChanged();
        }
        if (monthModeRecyclerView.adapter != null) {
            monthModeRecyclerView.adapter.selectionManager.selectedDate = null;
            monthModeRecyclerView.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the month and year of the given date in the header.
     */
    @Override
    public void onMonthChanged(Calendar month) {
        // Calls before configure are ignored since the formatters do not exist yet; yearFormatter
        // is set in the same configure call as monthFormatter.
        if (month != null && monthFormatter != null) {
            monthHeader.setText(monthFormatter.format(month.getTime()));
            yearHeader.setText(yearFormatter.format(month.getTime()));
        }
    }
}
