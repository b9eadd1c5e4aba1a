package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An adapter for binding each component of an individual day item.
 */
public final class DayModeAdapter extends RecyclerView.Adapter {

    private final Context context;
    public DateSelectionHandler dateSelectionHandler;
    final int itemCount;

    /**
     * The start and end date that this Day Mode view allows date selection.
     */
    final DateRange dateRange;

    /**
     * The full list of calendar categories provided by the user when creating the calendar view. This list can be empty.
     */
    private final List<CalendarCategory> calendarCategoryList;

    private final SimpleDateFormat dateHeaderFormatter;
    private final SimpleDateFormat dateNumberFormatter;
    private final SimpleDateFormat accessibleDateFormatter;

    /**
     * An instance of {@link CalendarCategoryAdapter} provided by the user when creating the calendar view. This can be
     * null.
     */
    private CalendarCategoryAdapter calendarCategoryAdapter;

    /**
     * The calendar category that will be used within the default box
     */
    private final CalendarCategory defaultCalendarCategory;

    /**
     * The date selected in this calendar mode
     */
    public Calendar selectedDate;

    /**
     * An {@link DisneyCalendarView.OnDateSelectedListener} to be called in the case that the user provides one.
     */
    public DisneyCalendarView.OnDateSelectedListener onDateSelectedListener;

    public DayModeAdapter(Context context, DateRange dateRange, CalendarConfiguration calendarConfiguration) {
        this.context = context;
        this.dateRange = dateRange;
        this.calendarCategoryList = calendarConfiguration.getCalendarCategoryList();

        Locale locale = calendarConfiguration.getLocale();
        TimeZone timeZone = calendarConfiguration.getTimeZone();
        // Each formatter uses the configured locale and time zone, so the labels follow the
        // calendar's configuration and not the device defaults.
        dateHeaderFormatter = new SimpleDateFormat(context.getResources().getString(calendarConfiguration.getDayModeDateHeaderFormatId()), locale);
        dateHeaderFormatter.setTimeZone(timeZone);
        dateNumberFormatter = new SimpleDateFormat(context.getResources().getString(calendarConfiguration.getDateFormatId()), locale);
        dateNumberFormatter.setTimeZone(timeZone);
        accessibleDateFormatter = new SimpleDateFormat(context.getResources().getString(calendarConfiguration.getAccessibleDateFormatId()), locale);
        accessibleDateFormatter.setTimeZone(timeZone);

        this.calendarCategoryAdapter = calendarConfiguration.getAdapter();
        this.defaultCalendarCategory = calendarConfiguration.getDefaultCalendarCategory();

        // The count is inclusive of both ends. If calculateDaysBetween gives 2 for the 1st to the
        // 3rd, the list shows 3 days.
        this.itemCount = DisneyCalendarUtils.calculateDaysBetween(dateRange.start, dateRange.end) + 1;
    }

    /**
     * Keeps the date and category of the bound item. The scroll listener reads calendarDate to
     * learn the first visible day.
     */
    final class DayViewHolder extends RecyclerView.ViewHolder {

        TextView dayName;
        TextView dayNumber;
        Calendar calendarDate;
        CalendarCategory calendarCategory;

        DayViewHolder(View itemView) {
            super(itemView);
            dayName = (TextView)itemView.findViewById(R.id.calendar_day_name);
            dayNumber = (TextView)itemView.findViewById(R.id.calendar_day_number);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflates layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_day_layout, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        final DayViewHolder holder = (DayViewHolder) genericHolder;

        // The start date is cloned before adding days, so the shared range is never changed.
        // Position n shows start plus n days.
        holder.calendarDate = (Calendar) dateRange.start.clone();
        holder.calendarDate.add(Calendar.DAY_OF_YEAR, position);
        Date currentDate = holder.calendarDate.getTime();

        holder.dayNumber.setText(dateNumberFormatter.format(currentDate));
        holder.dayName.setText(dateHeaderFormatter.format(currentDate));

        final CalendarCategory dayCategory = getDayCategory(holder.calendarDate);
        holder.calendarCategory = dayCategory;

        int boxBackground;
        // Falls back to the default background when there is no category, when the value is -1, or
        // when it is not a color resource. setBackgroundColor below needs a color, not a drawable.
        if (dayCategory != null && dayCategory.boxBackground != -1
                && DisneyCalendarUtils.isColorResource(context, dayCategory.boxBackground)) {

            boxBackground = dayCategory.boxBackground;
        } else {
            boxBackground = R.color.calendar_day_date_background;
        }

        // Applies when there is no category. A category always overrides it, even when the
        // category is not selectable.
        int selectionColor = R.color.calendar_day_date_background;

        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context)
                .append(accessibleDateFormatter.format(currentDate));

        boolean isSelected = DisneyCalendarUtils.isTheSameDay(holder.calendarDate, selectedDate);
        boolean isSelectable = true;
        // With no category, -1 is passed to setTextAppearance unchanged.
        int fontStyle = -1;

        if (dayCategory != null) {
            isSelectable = dayCategory.selectable;
            selectionColor = dayCategory.selectionColor;
            fontStyle = dayCategory.fontStyle;
        }
        DisneyCalendarUtils.getDateSuffix(contentDescriptionBuilder, isSelectable, isSelected);
        View itemView = holder.itemView;
        itemView.setContentDescription(contentDescriptionBuilder.toString());

        // The oval takes the cell's current height for both sides. A cell that has not been laid
        // out yet reports a height of 0.
        if (isSelected) {

            View view = holder.dayNumber;

            int color = ContextCompat.getColor(context, selectionColor);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());

            shapeDrawable.setIntrinsicHeight(view.getHeight());
            shapeDrawable.setIntrinsicWidth(view.getHeight());
            shapeDrawable.getPaint().setColor(color);

            view.setBackground(shapeDrawable);

            ViewUtil.setTextAppearance(holder.dayNumber, R.style.CalendarDaySelectedDate);

        } else {
            holder.dayNumber.setBackgroundColor(ContextCompat.getColor(context, boxBackground));
            ViewUtil.setTextAppearance(holder.dayNumber, fontStyle);
        }
        // This is set after setTextAppearance, which can change the text size, so every cell keeps
        // the fixed day-mode size whatever style was applied.
        holder.dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.calendar_day_mode_cell_text_size));

        //Adds an OnClickListener for each item in the recycler view so a date selection can be made.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalendarCategoryInformation calendarCategoryInformation = null;

                //The user can click on a date that does not have a category assigned
                if (dayCategory != null) {

                    // A non-selectable tap always stops here. A listener, when present, is told
                    // about the tap.
                    if (!dayCategory.selectable) {
                        //User tapped on a non selectable date.
                        if (onDateSelectedListener != null) {
                            onDateSelectedListener.onNonSelectableDateTapped();
                        }
                        return;
                    }
                    calendarCategoryInformation = dayCategory.calendarCategoryInformation;
                }

                // The handler is called only when the selection was accepted, so
                // dateSelectionHandler must be set before any tap can select.
                if (view != null && markSelectedDate(calendarCategoryInformation, holder.calendarDate, true)) {
                    dateSelectionHandler.onDayViewSelected(view);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    /**
     * Categories are checked in list order, and the first one with a range containing the date
     * wins. With no adapter, or with no match, the default category is returned, and that value
     * can be null.
     */
    final CalendarCategory getDayCategory(Calendar calendarDay) {

        if (calendarCategoryAdapter != null) {
            for (CalendarCategory mCategory : calendarCategoryList) {
                List<DateRange> mDateRangeList = calendarCategoryAdapter
                        .getDateRangeListForCategory(mCategory.calendarCategoryInformation);
                for (DateRange mDateRange : mDateRangeList) {

                    if (DisneyCalendarUtils.isDateInRange(mDateRange, calendarDay)) {
                        return mCategory;
                    }
                }
            }
        }
        return defaultCalendarCategory;
    }

    /**
     * Marks a date as selected within the Day Mode RecyclerView.
     *
     * @param calendarCategoryInformation A {@link CalendarCategoryInformation} to retrieve information about the
     *                                    currently selected calendar category.
     * @param calendarDate                The date that will be marked as selected.
     * @param notifyListener              A flag representing if the currently available listener will be notified.
     * @return A boolean representing if the selection was successful.
     */
    final boolean markSelectedDate(CalendarCategoryInformation calendarCategoryInformation, Calendar calendarDate, boolean notifyListener) {
        // The selection is always applied when notifyListener is false or there is no listener.
        // Otherwise the listener can refuse it by returning false. notifyDataSetChanged rebinds
        // every cell so the highlight moves.
        boolean mTriggerSelection = true;
        if (notifyListener && onDateSelectedListener != null) {
            mTriggerSelection = onDateSelectedListener.onDateSelected(calendarDate,
                    calendarCategoryInformation);
        }
        if (mTriggerSelection) {
            selectedDate = calendarDate;
            notifyDataSetChanged();
        }
        return mTriggerSelection;
    }

    /**
     * A handler for user requests to select or scroll to a given date in a day mode calendar.
     */
    public interface DateSelectionHandler {
        void onDayViewSelected(View view);

        void scrollToDate(Calendar calendar);
    }
}
