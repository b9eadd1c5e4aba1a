/*
 * Shows a calendar of blocked-out dates for one annual pass at a time. createFilters adds one
 * toggle button per injected filter, and its listener keeps at most one of them checked. Checking
 * a button asks AnnualPassBlockoutManager for that pass's dates. The result comes back through
 * onBlockoutDatesEvent, which folds the dates into day ranges and stores them in
 * blockedOutDateRangeList. The calendar's adapter reads that field each time it is asked, so the
 * calendar views are refreshed after each update. onCreateView must build the buttons and
 * configure the calendar before it checks the first button, because checking a button starts a
 * fetch.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.ParkHoursAnalyticsPage;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.views.ExpandableFlowLayout;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.configurations.BlockoutCalendarConfiguration;
import com.evtetec.wdpro.support.calendar.internal.MonthCellStyleFactory;
import com.evtetec.wdpro.support.calendar.internal.MonthCellViewStyle;
import com.evtetec.wdpro.support.calendar.internal.MonthModeAdapter;
import com.evtetec.wdpro.support.calendar.internal.MonthModeRecyclerView;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class BlockoutCalendarFragment extends BaseFragment implements ParkHoursAnalyticsPage {

    @Inject
    protected Time time;

    @Inject
    protected AnnualPassBlockoutManager annualPassBlockoutManager;

    /**
     * Sets the order and labels of the filter buttons. onCreateView reads the first item when no
     * state is saved, so the list needs at least one entry.
     */
    @Inject
    protected List<ParkHoursHeader.Filter> blockoutItems;

    /**
     * Each result replaces this list instead of changing it in place. The adapter returns whatever
     * list the field holds when it is asked, so drawn cells change only after the calendar asks
     * again.
     */
    List<DateRange> blockedOutDateRangeList;
    /**
     * The button that is checked now, or null when no button is checked; only the checked-change
     * listener changes it.
     */
    CompoundButton selectedFilterButton;
    /**
     * The pass to restore after recreation; onSaveInstanceState saves it under "blockout_aa_type".
     */
    ParkHoursHeader.Filter selectedAnnualPass;
    int numberOfBlockoutDays;
    View disclaimer;
    ScrollView scrollView;

    private DisneyCalendarView disneyCalendar;
    private ExpandableFlowLayout filterContainer;
    private TextView selectAnnualPassTextView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
        // Read here so that configureCalendar's end date and every fetch use the same horizon,
        // counted in days from today.
        numberOfBlockoutDays = getResources().getInteger(R.integer.magic_calendar_number_of_days);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_park_hours_blockout_calendar, container, false);
        scrollView = view.findViewById(R.id.block_out_scroll_container);
        filterContainer = view.findViewById(R.id.filter_container);
        disneyCalendar = view.findViewById(R.id.ap_block_out_calendar);
        disclaimer = view.findViewById(R.id.blocked_out_calendar_disclaimer);
        selectAnnualPassTextView = view.findViewById(R.id.tv_select_annual_pass);

        filterContainer.setNotCollapsibleLines(10);

        Typeface avenirRoman = ResourcesCompat.getFont(getContext(),
                com.evtetec.wdpro.support.R.font.avenir_roman);
        selectAnnualPassTextView.setTypeface(avenirRoman, Typeface.BOLD);

        // The buttons must exist before the tag lookup below, and the list must exist before the
        // adapter is first asked for it.
        createFilters();
        blockedOutDateRangeList = new ArrayList<>();
        configureCalendar();

        if (savedInstanceState != null) {
            selectedAnnualPass = (ParkHoursHeader.Filter) savedInstanceState.getSerializable("blockout_aa_type");
        } else {
            selectedAnnualPass = blockoutItems.get(0);
        }
        // Buttons are tagged with their Filter in createFilters; if no button has the restored
        // tag, the first child is used instead.
        ToggleButton preSelected = filterContainer.findViewWithTag(selectedAnnualPass);
        if (preSelected == null) {
            preSelected = (ToggleButton) filterContainer.getChildAt(0);
        }
        // Checking the button fires its checked-change listener, which records it as selected and
        // starts the first fetch.
        preSelected.toggle();


        // Screen readers announce the header text followed by the number of passes.
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(view.getContext())
                .append(selectAnnualPassTextView.getText().toString())
                .appendWithSeparator(getString(R.string.accessibility_items_in_list, blockoutItems.size()));
        selectAnnualPassTextView.setContentDescription(contentDescriptionBuilder.toString());

        return view;
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public String getPageName() {
        return "content/apcalendar";
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is saved when no pass is selected; onCreateView then falls back to the first
        // item.
        if (selectedAnnualPass != null) {
            outState.putSerializable("blockout_aa_type", selectedAnnualPass);
        }
    }

    /**
     * The tag holds the Filter set in createFilters; this returns null when no button is checked.
     */
    ParkHoursHeader.Filter getSelectedFilter() {
        return selectedFilterButton != null ? (ParkHoursHeader.Filter) selectedFilterButton.getTag() : null;
    }

    protected void configureCalendar() {
        // Counts forward from the current moment in the device's default zone; if the resource
        // holds 90, the calendar ends 90 days from now.
        Calendar endingCalendar = new GregorianCalendar();
        endingCalendar.add(Calendar.DATE, numberOfBlockoutDays);

        BlockoutCalendarConfiguration.Builder builder = new BlockoutCalendarConfiguration.Builder()
                .timeZone(Calendar.getInstance(time.getTimezone()).getTimeZone())
                .goodToGoCategoryInformation(new CalendarCategoryInformation.Builder()
                        .categoryName(getResources().getString(R.string.good_to_go))
                        .build())
                .closeCategoryInformation(new CalendarCategoryInformation.Builder()
                        .categoryName(getResources().getString(R.string.blocked_out))
                        .build())
                .endDate(endingCalendar)
                .adapter(new CalendarCategoryAdapter() {
                    @Override
                    public List<DateRange> getDateRangeListForCategory(CalendarCategoryInformation calendarCategoryInformation) {
                        // Categories are matched by their display name. The blocked-out category
                        // gets the current list, and every other category gets an empty list.
                        if (calendarCategoryInformation.getCategoryName().equals(
                                getResources().getString(R.string.blocked_out))) {
                            return blockedOutDateRangeList;
                        } else {
                            return new ArrayList<>();
                        }
                    }
                });

        disneyCalendar.configure(builder.build());

        disneyCalendar.setOnDateSelectedListener(new DisneyCalendarView.OnDateSelectedListener() {
            @Override
            public boolean onDateSelected(Calendar calendar, CalendarCategoryInformation calendarCategoryInformation) {
                return false;
            }

            @Override
            public void onNonSelectableDateTapped() {
                // Only when a screen reader is on does tapping a non-selectable day scroll to the
                // disclaimer and move focus to it, so the reason is read aloud.
                if (AccessibilityUtil.getInstance(getContext()).isVoiceOverEnabled()) {
                    scrollView.scrollTo(0, disclaimer.getTop());
                    disclaimer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });
    }

    protected void createFilters() {
        ViewGroup flowLayout = filterContainer;
        // With a null or empty list no buttons are added, and the lookup in onCreateView finds no
        // child.
        if (blockoutItems != null && !blockoutItems.isEmpty()) {

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (ParkHoursHeader.Filter item : blockoutItems) {

                ToggleButton button = (ToggleButton) inflater.inflate(R.layout.button_park_hour_filter, flowLayout, false);
                // getDisplayName returns a string resource id, not text.
                String buttonLabel = getContext().getString(item.getDisplayName());
                // The same label is used for both states, so toggling changes only the checked
                // look and not the text.
                button.setTextOff(buttonLabel);
                button.setTextOn(buttonLabel);
                button.setText(buttonLabel);
                // The tag links the button back to its Filter for getSelectedFilter and for the
                // restore lookup.
                button.setTag(item);

                Typeface avenirHeavy = ResourcesCompat.getFont(getContext(), com.evtetec.wdpro.support.R.font.avenir_heavy);
                button.setTypeface(avenirHeavy);

                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                        //Handle case where the user taps the selected pass
                        if (selectedFilterButton == compoundButton) {
                            // Unchecking the selected button leaves no pass selected and empties
                            // the ranges without starting a fetch.
                            if (!isChecked) {
                                selectedFilterButton = null;
                                blockedOutDateRangeList = new ArrayList<>();
                            }
                            return;
                        }

                        //Handle case where user selects a deselected pass
                        if (selectedFilterButton == null) {
                            selectedFilterButton = compoundButton;
                        } else {
                            // Unchecking the old button re-enters this listener first. Because
                            // selectedFilterButton still points at the old button, that nested
                            // call takes the branch above and sets the field to null and the list
                            // to empty. The next line then points the field at the new button, so
                            // these two steps must stay in this order.
                            selectedFilterButton.setChecked(false);
                            selectedFilterButton = compoundButton;
                        }

                        selectedAnnualPass = getSelectedFilter();
                        // The dates arrive later as a BlockoutDatesEvent handled by
                        // onBlockoutDatesEvent.
                        annualPassBlockoutManager.fetchBlockoutDates(selectedAnnualPass, numberOfBlockoutDays);
                    }
                });

                // Positions are 1-based. indexOf finds the first equal entry, so duplicate filters
                // would announce the same position.
                button.setContentDescription(new ContentDescriptionBuilder(getContext())
                        .appendPosition(blockoutItems.indexOf(item) + 1, blockoutItems.size()).toString());

                flowLayout.addView(button);
            }
        }
    }

    @Subscribe
    public void onBlockoutDatesEvent(final AnnualPassBlockoutManager.BlockoutDatesEvent blockoutDatesEvent) {
        // On failure the ranges and the calendar stay as they were, and only the analytics step
        // below runs.
        if (blockoutDatesEvent.isSuccess()) {
            List<java.util.Date> blockedOutDateList = blockoutDatesEvent.getPayload();
            if (blockedOutDateList != null) {
                blockedOutDateRangeList = new ArrayList<>();
                DateRange currentRange = null;
                DateRange previousRange = null;
                Calendar previousDate = null;
                // Days that follow each other are merged, which assumes the payload is in
                // ascending order. For days 3, 4, 5 and 9 the ranges go [3,3], [3,4], [3,5]; at 9
                // the range [3,5] is added and [9,9] starts; after the loop [9,9] is added.
                for (java.util.Date date : blockedOutDateList) {
                    Calendar blockedOutCalendarDate = Calendar.getInstance(time.getTimezone());
                    blockedOutCalendarDate.setTimeInMillis(date.getTime());

                    if (previousDate != null &&
                            DisneyCalendarUtils.calculateDaysBetween(previousDate, blockedOutCalendarDate) == 1) {
                        currentRange = new DateRange(previousRange.getStart(), blockedOutCalendarDate);
                    } else {
                        // previousRange holds the range that has just ended, and it is added only
                        // when a gap begins.
                        if (previousRange != null) {
                            blockedOutDateRangeList.add(previousRange);
                        }
                        currentRange = new DateRange(blockedOutCalendarDate, blockedOutCalendarDate);
                    }
                    previousDate = blockedOutCalendarDate;
                    previousRange = currentRange;
                }
                // The last range is added only here, after the loop; currentRange is still null
                // only when the payload was empty.
                if (currentRange != null) {
                    blockedOutDateRangeList.add(currentRange);
                }
            }
            disneyCalendar.clearSelection();

            // Refresh the visible calendar modes so the new blockout ranges are drawn
            if (disneyCalendar.dayModeOn || disneyCalendar.toggleModeOn) {
                disneyCalendar.dayModeAdapter.notifyDataSetChanged();
            }
            // The month view keeps each cell style's ranges in the style factory's categoryStyles
            // map. So every category's ranges are asked for again and written back there before
            // the adapter is notified.
            if (!disneyCalendar.dayModeOn || disneyCalendar.toggleModeOn) {
                MonthModeRecyclerView monthModeRecyclerView = disneyCalendar.monthModeRecyclerView;
                MonthModeAdapter monthModeAdapter = monthModeRecyclerView.adapter;
                for (CalendarCategory category : monthModeAdapter.configuration.getCalendarCategoryList()) {
                    List<DateRange> categoryDateRanges = monthModeAdapter.calendarCategoryAdapter
                            .getDateRangeListForCategory(category.calendarCategoryInformation);

                    // Find the cell style registered for this category
                    Iterator<Map.Entry<MonthCellViewStyle, CalendarCategory>> iterator =
                            monthModeAdapter.calendarViewDataMap.entrySet().iterator();
                    Map.Entry<MonthCellViewStyle, CalendarCategory> matchingEntry = null;
                    // Stops at the first entry whose category equals this one. If the entries run
                    // out, matchingEntry is the last entry seen, so the check below tests the
                    // match again before writing.
                    while (iterator.hasNext()
                            && (matchingEntry == null || !category.equals(matchingEntry.getValue()))) {
                        matchingEntry = iterator.next();
                    }
                    if (matchingEntry != null && category.equals(matchingEntry.getValue())) {
                        MonthCellStyleFactory monthCellStyleFactory = monthModeAdapter.monthCellStyleFactory;
                        monthCellStyleFactory.categoryStyles.put(matchingEntry.getKey(), categoryDateRanges);
                    }
                }
                monthModeRecyclerView.adapter.notifyDataSetChanged();
            }
        }

        // Tracks only while the fragment is visible. With no pass selected, the null label is
        // appended as the text "null".
        if (this.getUserVisibleHint()) {
            StringBuilder listKeys = new StringBuilder();
            listKeys.append("Calendar:").append(getSelectedFilter() != null ? getString(getSelectedFilter().getDisplayName()) : null);
            analyticsHelper.trackAction("BlockoutDates_ApplyFilter", Maps.immutableEntry("link.category", "ParkHoursAndInfo"), Maps.immutableEntry("s.list2", listKeys.toString()));
        }
    }
}
