/*
 * Turns a date range into a horizontal list of month items for a RecyclerView, optionally followed
 * by a single end-of-calendar message item. The constructor counts the months and builds one cell
 * style factory shared by every month; each category's style is paired with the date ranges its
 * category adapter reports. Each month's view type is its own position, and the message uses -1,
 * so each month holder is bound by offsetting the range start by that position. Binding reuses a
 * single Calendar field, sets outer margins on the first and last months, and hands headers,
 * styles and date formatters to the month cell view.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.evtetec.wdpro.support.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** RecyclerView adapter that represents months and associates data for each one. */
public final class MonthModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /** View type of the "end of calendar" message item. */
  private static final int TYPE_MESSAGE = -1;
  /** Month date range start and end dates. */
  private final DateRange dateRange;
  /**
   * Responsible for determining which month cells are selected/disabled from different month
   * views.
   */
  public final MonthModeRecyclerView.SelectionManager selectionManager;
  /** Calendar configuration. */
  public final CalendarConfiguration configuration;
  /** Category adapter providing the date ranges of each category. */
  public final CalendarCategoryAdapter calendarCategoryAdapter;
  /** Current iterated month. */
  private final Calendar focusedMonth;
  /** Style factory for the month cells. */
  public MonthCellStyleFactory monthCellStyleFactory;
  /**
   * Filled during construction, mapping each built cell style back to the category it came from;
   * styles that are equal under MonthCellViewStyle's equals share one entry, with the later
   * category in the list replacing the earlier.
   */
  public final Map<MonthCellViewStyle, CalendarCategory> calendarViewDataMap = new HashMap<>();
  /** How many months the range represents. */
  private final int monthCount;
  /**
   * Needed to override the adapter item count to account for the "end of calendar" message when
   * {@link CalendarConfiguration#isEndOfCalendarOn()} is on.
   */
  private final int itemCount;
  /**
   * Used only to size the end-of-calendar message item.
   */
  private final PeekingLayoutParamsBuilder peekingLayoutParamsBuilder;

  MonthModeAdapter(DateRange dateRange,
                   MonthModeRecyclerView.SelectionManager selectionManager,
                   CalendarConfiguration configuration,
                   PeekingLayoutParamsBuilder peekingLayoutParamsBuilder) {
    this.dateRange = dateRange;
    this.selectionManager = selectionManager;
    this.configuration = configuration;
    calendarCategoryAdapter = configuration.getAdapter();
    // Cloned so that moving focusedMonth during binding never changes dateRange.start.
    focusedMonth = (Calendar) dateRange.start.clone();
    // Adding one counts both the start and end months; for example, a month difference of 2 yields
    // three month items.
    monthCount = MonthModel.getMonthsSinceDate(dateRange.start, dateRange.end) + 1;
    // With three months and the message on, there are four items and the message sits at position
    // 3.
    itemCount = configuration.isEndOfCalendarOn() ? monthCount + 1 : monthCount;
    this.peekingLayoutParamsBuilder = peekingLayoutParamsBuilder;
    // Must run after calendarCategoryAdapter is assigned, because building the factory reads it to
    // fetch each category's date ranges.
    buildCalendarStyleFactory(configuration, dateRange);
  }

  /** Returns whether or not the item represents a month view. */
  final boolean isItemMonthType(int position) {
    // Month items use their position as view type, which is never negative, while the message uses
    // -1.
    return getItemViewType(position) >= 0;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    // The default branch covers every month, since each month position is a distinct view type;
    // RecyclerView therefore never reuses a holder from one month position at another.
    switch (viewType) {
      default:
        MonthCellRecyclerView monthCellRecyclerView = new MonthCellRecyclerView(parent.getContext());
        monthCellRecyclerView.setSelectionManager(selectionManager);
        int monthSeparation =
            parent.getResources().getDimensionPixelSize(R.dimen.calendar_month_separation);
        ViewGroup.MarginLayoutParams marginLayoutParams =
            new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only horizontal margins are set here; binding replaces them for the first and last
        // months.
        marginLayoutParams.setMargins(monthSeparation, 0, monthSeparation, 0);
        monthCellRecyclerView.setLayoutParams(marginLayoutParams);
        viewHolder = new MonthViewHolder(monthCellRecyclerView);
        break;
      case TYPE_MESSAGE:
        // The message is sized from the parent's current width and matches the parent's height.
        marginLayoutParams =
            peekingLayoutParamsBuilder.getMarginLayoutParams(
                parent.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        CalendarMessageView calendarMessageView = new CalendarMessageView(parent.getContext());
        calendarMessageView.setLayoutParams(marginLayoutParams);
        viewHolder = new MessageViewHolder(calendarMessageView);
        break;
    }
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MonthViewHolder viewHolder;
    switch (holder.getItemViewType()) {
      default:
        // Resets to the range start before adding, so offsets from earlier binds never accumulate;
        // position 2 with a March start gives May.
        focusedMonth.setTime(dateRange.start.getTime());
        focusedMonth.add(Calendar.MONTH, position);
        viewHolder = (MonthViewHolder) holder;
        final Calendar month = focusedMonth;
        final MonthCellStyleFactory styleFactory = monthCellStyleFactory;
        final int monthCount = this.monthCount;

        // Setup month cell styles in view.
        final MonthCellRecyclerView monthCellRecyclerView = viewHolder.monthView;
        final CalendarConfiguration configuration = this.configuration;
        final boolean needsBottomMargin = configuration.isEndOfCalendarOn();
        final int wideSeparation =
                monthCellRecyclerView
                        .getResources()
                        .getDimensionPixelSize(R.dimen.calendar_view_separation_wide);
        final int thinSeparation =
                monthCellRecyclerView
                        .getResources()
                        .getDimensionPixelSize(R.dimen.calendar_view_separation_thin);
        final int monthSeparation =
                monthCellRecyclerView
                        .getResources()
                        .getDimensionPixelSize(R.dimen.calendar_month_separation);
        // Only the edge months get new layout params; inner months keep the symmetric margins from
        // onCreateViewHolder. The first month gets a start margin of four separations. The last
        // month gets an end margin of two separations when the message follows, and four
        // otherwise. A single-month range matches both cases.
        if (position == 0 || position == monthCount - 1) {
          int startPixels = position == 0 ? (monthSeparation * 4) : monthSeparation;
          int endPixels = position == monthCount - 1
                  ? (needsBottomMargin ? monthSeparation * 2 : monthSeparation * 4)
                  : monthSeparation;
          ViewGroup.MarginLayoutParams marginLayoutParams =
                  new ViewGroup.MarginLayoutParams(
                          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          marginLayoutParams.setMargins(startPixels, 0, endPixels, 0);
          monthCellRecyclerView.setLayoutParams(marginLayoutParams);
        }
        // The top padding is thin, while the sides and bottom are wide.
        monthCellRecyclerView.setPadding(wideSeparation, thinSeparation, wideSeparation, wideSeparation);
        ViewUtil.setBorder(monthCellRecyclerView.getContext(),
                monthCellRecyclerView, R.dimen.calendar_month_border_width,
                R.color.calendar_border_color, R.dimen.button_radius);
        // Only the container is excluded from accessibility here; the cells inside are handled by
        // the month view.
        monthCellRecyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        TimeZone timeZone = configuration.getTimeZone();
        MonthModel monthModel = new MonthModel(month);
        monthCellRecyclerView.monthModel = monthModel;
        Resources res = monthCellRecyclerView.getResources();
        // Day headers are built from the configured header format string in the factory's locale.
        monthModel.loadDayHeaders(monthCellRecyclerView.dayLabels,
                res.getString(configuration.getMonthModeDateHeaderFormatId()),
                styleFactory.locale);
        // Refreshes monthModel.total cells starting at position 1, so existing cells redraw for
        // the newly bound month.
        monthCellRecyclerView.getAdapter().notifyItemRangeChanged(1, monthModel.total, null);
        monthCellRecyclerView.monthCellStyleFactory = styleFactory;
        // New formatters are created on every bind from the configured pattern and locale. Each
        // gets the configured time zone, since SimpleDateFormat otherwise uses the device's
        // default zone.
        monthCellRecyclerView.dateFormatter =
                new SimpleDateFormat(res.getString(configuration.getDateFormatId()),
                        styleFactory.locale);
        monthCellRecyclerView.dateFormatter.setTimeZone(timeZone);
        monthCellRecyclerView.accessibleDateFormatter =
                new SimpleDateFormat(res.getString(configuration.getAccessibleDateFormatId()),
                        styleFactory.locale);
        monthCellRecyclerView.accessibleDateFormatter.setTimeZone(timeZone);
        break;
      case TYPE_MESSAGE:
        final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        // Both values are string resource ids, which setText resolves.
        final int title = this.configuration.getEndOfCalendarTitle();
        final int description = this.configuration.getEndOfCalendarDescription();
        messageViewHolder.calendarMessageView.titleTextView.setText(title);
        messageViewHolder.calendarMessageView.descriptionTextView.setText(description);
        break;
    }
  }

  @Override
  public final int getItemViewType(int position) {
    // With monthCount 3, positions 0 to 2 map to types 0 to 2, and position 3 maps to
    // TYPE_MESSAGE.
    return position >= monthCount ? TYPE_MESSAGE : position;
  }

  @Override
  public final int getItemCount() {
    return itemCount;
  }

  /**
   * Return month position relative to adapter items per positive index, e.g.: position == 0 ==
   * dateRange.start
   */
  final int findMonthPosition(Calendar month) {
    // Reuses the same month difference as the constructor, so the start month maps to 0.
    return MonthModel.getMonthsSinceDate(dateRange.start, month);
  }

  /** Month cell view holder. */
  private final class MonthViewHolder extends RecyclerView.ViewHolder {
    final MonthCellRecyclerView monthView;

    MonthViewHolder(final View v) {
      super(v);
      // Holders of this kind are only created around a MonthCellRecyclerView in
      // onCreateViewHolder, so the cast matches.
      monthView = (MonthCellRecyclerView) v;
    }
  }

  /** Message view holder. */
  private final class MessageViewHolder extends RecyclerView.ViewHolder {

    final CalendarMessageView calendarMessageView;

    MessageViewHolder(final View view) {
      super(view);
      calendarMessageView = (CalendarMessageView) view;
    }
  }

  /**
   * Creates proper calendar information data.
   *
   * @param calendarCategory category containing general category information.
   * @return formatted data for calendar views.
   */
  private static MonthCellViewStyle getCalendarViewData(final CalendarCategory calendarCategory) {
    // Copies selection, price, accessibility and visual settings from the category and its
    // information into a new style.
    final CalendarCategoryInformation calendarCategoryInformation = calendarCategory.calendarCategoryInformation;
    MonthCellViewStyle.Builder builder = new MonthCellViewStyle.Builder();
    builder.isSelectable = calendarCategory.selectable;
    builder.categoryName = calendarCategoryInformation.categoryName;
    builder.value = calendarCategoryInformation.priceValue;
    builder.legendFormattedPrice = calendarCategoryInformation.getLegendFormattedPrice();
    String accessibilityFormattedPrice;
    // An explicit accessible price wins. Otherwise the legend price's text is used, and the result
    // stays null when neither exists.
    if (calendarCategoryInformation.accessibilityFormattedPrice != null) {
      accessibilityFormattedPrice = calendarCategoryInformation.accessibilityFormattedPrice;
    } else {
      SpannableString formatAmount = calendarCategoryInformation.getLegendFormattedPrice();
      accessibilityFormattedPrice = formatAmount == null ? null : formatAmount.toString();
    }
    builder.accessibilityFormattedPrice = accessibilityFormattedPrice;
    builder.accessibilitySuffix = calendarCategoryInformation.accessibilitySuffix;
    builder.background = calendarCategory.boxBackground;
    builder.fontStyle = calendarCategory.fontStyle;
    builder.selectedFontStyle = calendarCategory.selectedFontStyle;
    builder.selectionColor = calendarCategory.selectionColor;
    builder.isSelectionFilled = calendarCategory.selectionFilled;
    return builder.build();
  }

  /** Create a styles factory for each category. */
  private void buildCalendarStyleFactory(final CalendarConfiguration configuration,
                                         final DateRange dateRange) {
    MonthCellStyleFactory.Builder builder = new MonthCellStyleFactory.Builder();
    builder.locale = configuration.getLocale();
    builder.dateRange = dateRange;
    for (CalendarCategory calendarCategory : configuration.getCalendarCategoryList()) {
      CalendarCategoryInformation calendarCategoryInformation = calendarCategory.calendarCategoryInformation;
      // Without a category adapter, every category gets an empty range list but still gets a
      // style.
      List<DateRange> dateRangeList = (calendarCategoryAdapter != null)
              ? calendarCategoryAdapter.getDateRangeListForCategory(calendarCategoryInformation)
              : new ArrayList<DateRange>();
      MonthCellViewStyle calendarViewStyle = getCalendarViewData(calendarCategory);
      // The factory receives each style with its date ranges, while the map below keeps the
      // style's source category.
      builder.categoryStyles.put(calendarViewStyle, dateRangeList);
      calendarViewDataMap.put(calendarViewStyle, calendarCategory);
    }
    // A default style is only set when the configuration supplies a default category; otherwise
    // the builder's default is left untouched.
    if (configuration.getDefaultCalendarCategory() != null) {
      builder.defaultDateStyle =
              getCalendarViewData(configuration.getDefaultCalendarCategory());
    }
    // Built once per adapter; every bound month then shares this same factory.
    monthCellStyleFactory = new MonthCellStyleFactory(builder);
  }
}
