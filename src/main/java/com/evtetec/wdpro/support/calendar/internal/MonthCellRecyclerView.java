/*
 * Shows one month as a seven-column grid. Adapter positions 0 to 6 are the weekday labels in
 * dayLabels, and every later position is a date from monthModel.getDate. The package-visible
 * fields monthModel, the two formatters, monthCellStyleFactory and dayLabels, plus the selection
 * manager, must be set before the grid binds, because each bind reads them. A tap on a cell goes
 * through DayViewHolder to setSelectDate, which checks the date's style, asks the date listener on
 * the outer recycler view, stores an accepted date in the SelectionManager and refreshes the outer
 * adapter so cells rebind with the new selection. A divider is drawn under the first row.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A month of day cells implemented in a RecyclerView.
 */
@SuppressWarnings("unchecked")
public final class MonthCellRecyclerView extends RecyclerView {

    /**
     * Supplies the item count, the date for each position, today, and the offset that maps a day
     * number to a grid index.
     */
    MonthModel monthModel;
    /**
     * Formats the visible text of each date cell.
     */
    SimpleDateFormat dateFormatter;
    /**
     * Its output starts each date cell's content description; an empty result means no description
     * is built for that bind.
     */
    SimpleDateFormat accessibleDateFormatter;
    /**
     * Decides each date's style, which drives both rendering and the early return in
     * setSelectDate.
     */
    MonthCellStyleFactory monthCellStyleFactory;
    /**
     * Holds the selected date and the outer recycler view; it is read during bind, so it must be
     * set before the first bind.
     */
    private MonthModeRecyclerView.SelectionManager selectionManager;
    /**
     * Indexed by adapter positions 0 to 6, which form the header row.
     */
    final String[] dayLabels = new String[7];

    public MonthCellRecyclerView(Context context) {
        super(context, null, 0);
        // Seven spans per row put position p in row p / 7 and column p % 7, so the header fills
        // row 0; for example, position 9 is row 1, column 2.
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        setAdapter(new GridAdapter());
        addItemDecoration(new SimpleDividerItemDecoration(getContext()));
    }

    /**
     * Get the first day of this month.
     *
     * @return first day of month.
     */
    public final Calendar getFirstDayOfMonth() {
        return monthModel.firstDayOfMonth;
    }

    /**
     * Focuses on a day of month. Please note that this is a not the position
     * in the adapter.
     *
     * @param dayOfMonth the day of month to be focused on.
     */
    public final void focusDayOfMonth(final int dayOfMonth) {
        // The focus event is sent after a short delay.
       postDelayed(new Runnable() {

           @Override
           public void run() {
               // The day number plus monthModel.offset gives the grid index, so offset must cover
               // the header row and any leading cells; for example, offset 9 and day 1 give index
               // 10. getChildAt counts attached children, so this index equals the adapter
               // position only while the grid is laid out from position 0.
               int position = monthModel.offset + dayOfMonth;
               View childAt = getLayoutManager().getChildAt(position);
               // If the cell is not attached when the 500 ms delay ends, no focus event is sent.
               if (childAt != null) {
                   childAt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
               }
           }
       }
       , 500);
    }

    public final void setSelectionManager(MonthModeRecyclerView.SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    /**
     * Sets the selected date on the calendar.
     *
     * @param date        the date selected.
     * @param userTapLabel if the view was tapped or if this was a different kind of action,
     *                    as switch between months.
     */
    public final void setSelectDate(Calendar date, boolean userTapLabel) {
        // Any date whose style is not selectable stops here, with no listener call and no change
        // to the selection.
        MonthCellViewStyle monthCellViewStyle = monthCellStyleFactory.getStyleType(monthModel, date);
        if (!monthCellViewStyle.isSelectable) {
            return;
        }

        // The category is found by computing the date's style with a MonthModel built from the
        // date itself and the outer adapter's factory, then using that style as the key; styles
        // match by identity, so this finds only the style instance that was registered.
        MonthModeAdapter adapter = selectionManager.recyclerView.adapter;
        CalendarCategory category = adapter.calendarViewDataMap.get(
                adapter.monthCellStyleFactory.getStyleType(new MonthModel(date), date));
        // Stays null when no category matches, and the legend listener still receives that null.
        CalendarCategoryInformation information = null;
        if (category != null) {
            information = category.calendarCategoryInformation;
        }

        // A date is accepted unless this is a tap, a listener exists, and it returns false;
        // non-tap calls are always accepted.
        boolean isSelected = true;
        if (userTapLabel) {
            if (selectionManager.recyclerView.onDateSelectedListener != null) {
                isSelected = selectionManager.recyclerView.onDateSelectedListener.onDateSelected(date, information);
            }
        } else {
            // The non-tap path moves accessibility focus to the day inside the month cell the
            // outer view reports as selected, which need not be this view.
            MonthCellRecyclerView view = selectionManager.recyclerView.findSelectedMonthCell(
                    selectionManager.recyclerView.findSelectedView());
            if (view != null) {
                view.focusDayOfMonth(date.get(Calendar.DAY_OF_MONTH));
            }
        }

        // After acceptance, the outer adapter is refreshed so every cell rebinds and compares
        // itself against the new selectedDate.
        if (isSelected) {
            selectionManager.selectedDate = date;
            if (selectionManager.legendViewSelectionListener != null) {
                selectionManager.legendViewSelectionListener.onLegendViewSelected(information);
            }
            selectionManager.recyclerView.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter that creates a grid of day labels followed by the dates,
     * seven cells per row.
     */
    private final class GridAdapter extends RecyclerView.Adapter {

        GridAdapter() {
            // Ids equal positions, which lets RecyclerView keep views matched across
            // notifyDataSetChanged.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // The total includes the seven header cells.
            return monthModel.total;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayViewHolder(new MonthCellView(parent.getContext()), selectionManager);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            // Header cells get no accessible text and are never marked as selected.
            if (position < 7) {
                dayViewHolder.bind(dayLabels[position], null, monthCellStyleFactory.dayHeaderStyle, false);
            } else {
                Calendar date = monthModel.getDate(position);
                MonthCellViewStyle monthCellViewStyle = monthCellStyleFactory.getStyleType(monthModel, date);
                boolean isTheSameDay = DisneyCalendarUtils.isTheSameDay(date, selectionManager.selectedDate);

                dayViewHolder.bind(dateFormatter.format(date.getTime()), accessibleDateFormatter.format(date.getTime()), monthCellViewStyle, isTheSameDay);
            }
        }
    }

    private final class DayViewHolder extends RecyclerView.ViewHolder {
        private final MonthCellView monthCellView;

        DayViewHolder(View itemView, final MonthModeRecyclerView.SelectionManager selectionManager) {
            super(itemView);
            monthCellView = (MonthCellView) itemView;
            monthCellView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cells that are already selected ignore taps; bind sets this flag through
                    // setSelected.
                    if (!v.isSelected()) {
                        // The position is read from the layout manager at tap time, so a recycled
                        // holder maps to the date it currently shows.
                        Calendar date = monthModel.getDate(getLayoutManager().getPosition(monthCellView));
                        setSelectDate(date, true);

                        // The check below compares references: setSelectDate stores this exact
                        // Calendar object only when it accepts the date, so a refused date leaves
                        // a different object in the selection manager.
                        AccessibilityUtil accessibilityUtil = AccessibilityUtil.getInstance(getContext());
                        // With a screen reader on, this runs after a tap on an unselected cell
                        // when setSelectDate did not accept the date.
                        if (accessibilityUtil.isVoiceOverEnabled()
                                && selectionManager.recyclerView.onDateSelectedListener != null
                                && selectionManager.selectedDate != date) {
                            selectionManager.recyclerView.onDateSelectedListener.onNonSelectableDateTapped();
                        }
                    }
                }
            });
        }

        final void bind(String date, String accessibleDate, MonthCellViewStyle monthCellViewStyle, boolean isTheSameDay) {
            MonthCellView dayText = this.monthCellView;
            dayText.setText(date);

            //Logical actions for accessibility
            dayText.setImportantForAccessibility(monthCellViewStyle.isFocusable?View.IMPORTANT_FOR_ACCESSIBILITY_YES :View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            //Logical actions
            this.monthCellView.setVisibility(monthCellViewStyle.isVisible?View.VISIBLE:View.INVISIBLE);

            // Selected cells use the style's selected font, and all other cells use its normal
            // font.
            if (isTheSameDay) {
                ViewUtil.setTextAppearance(dayText, monthCellViewStyle.selectedFontStyle);
            } else {
                ViewUtil.setTextAppearance(dayText, monthCellViewStyle.fontStyle);
            }

            //Apply button states to drawable
            if (DisneyCalendarUtils.isColorResource(dayText.getContext(), monthCellViewStyle.background)) {
                // A colour background becomes a two-state drawable built from two boxes. A
                // selection colour that is not a colour resource falls back to white. When
                // isSelectionFilled is set, the first box takes the selection colour with white
                // second; otherwise it takes the background colour with the selection colour
                // second. The second box is always the background with white.
                int prevBackgroundId = monthCellViewStyle.background;
                int prevSelectionColor = DisneyCalendarUtils.isColorResource(dayText.getContext(), monthCellViewStyle.selectionColor) ?
                        monthCellViewStyle.selectionColor :
                        Color.WHITE;
                dayText.setBackground(ViewUtil.makeStateListDrawable(
                        dayText.getColorDrawable(
                                monthCellViewStyle.isSelectionFilled ?
                                        prevSelectionColor :
                                        prevBackgroundId,
                                monthCellViewStyle.isSelectionFilled ?
                                        Color.WHITE :
                                        prevSelectionColor),
                        dayText.getColorDrawable(prevBackgroundId, Color.WHITE)));
            } else {
                // Otherwise background is loaded as a drawable resource id.
                dayText.setBackground(ContextCompat.getDrawable(dayText.getContext(), monthCellViewStyle.background));
            }
            // Each bind creates new layout params, replacing whatever a recycled view carried;
            // header cells use their own bottom margin.
            int margin = dayText.getContext().getResources().getDimensionPixelSize(R.dimen.calendar_month_date_margin);
            MarginLayoutParams params = new MarginLayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            if (monthCellViewStyle.isHeader) {
                int headerMarginBottom = dayText.getContext().getResources().getDimensionPixelSize(R.dimen.calendar_week_header_margin_bottom);
                params.setMargins(margin, margin, margin, headerMarginBottom);
            } else {
                params.setMargins(margin, margin, margin, margin);
            }

            dayText.setLayoutParams(params);
            dayText.setGravity(Gravity.CENTER);

            // Header cells skip the selection flag, the content description and the focus and
            // click settings.
            if (!monthCellViewStyle.isHeader) {
                //Content description for accessibility
                dayText.setSelected(isTheSameDay);
                // The description is appended in a fixed order: date, category, price, suffix,
                // then the selectable and selected wording from getDateSuffix.
                if (!TextUtils.isEmpty(accessibleDate)) {
                    ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(dayText.getContext());
                    contentDescriptionBuilder.appendWithSeparator(accessibleDate);
                    if (!TextUtils.isEmpty(monthCellViewStyle.categoryName)) {
                        contentDescriptionBuilder.appendWithSeparator(monthCellViewStyle.categoryName);
                    }
                    if (!TextUtils.isEmpty(monthCellViewStyle.accessibilityFormattedPrice)) {
                        contentDescriptionBuilder.appendWithSeparator(monthCellViewStyle.accessibilityFormattedPrice);
                    }
                    if (!TextUtils.isEmpty(monthCellViewStyle.accessibilitySuffix)) {
                        contentDescriptionBuilder.appendWithSeparator(monthCellViewStyle.accessibilitySuffix);
                    }
                    DisneyCalendarUtils.getDateSuffix(contentDescriptionBuilder, monthCellViewStyle.isSelectable, isTheSameDay);

                    dayText.setContentDescription(contentDescriptionBuilder.toString());
                }

                //Hint action
                dayText.setFocusable(monthCellViewStyle.isFocusable);
                // Clickability follows isEnabled, not isSelectable. A disabled-style date, which
                // is enabled but not selectable, still takes taps, and setSelectDate then returns
                // early for it.
                dayText.setClickable(monthCellViewStyle.isEnabled);

            }
        }
    }

    private final class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable divider;

        SimpleDividerItemDecoration(Context context) {
            divider = ContextCompat.getDrawable(context, R.drawable.calendar_divider);
        }

        @Override
        public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The divider spans the parent's width between its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            // The bottom of the second attached child is used as the divider's top, which places
            // the line under the first row; with fewer than two children nothing is drawn.
            View child = parent.getChildAt(1);
            if(child != null){
                int top = child.getBottom();
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
