/*
 * A ViewPager adapter with one page per month, plus an extra last page when an end-of-calendar
 * view is supplied. Each month page is built in a fixed order: the month layout is inflated and
 * given the bordered background, the weekday header is filled, and getDaysOfMonth builds a 42-cell
 * map. That map drives a 7-column DayRecyclerViewAdapter. The page date comes from
 * CalendarUtilities.getCalendarInstance(position, firstMonthCalendar, ...). A click listener on
 * each grid restyles the newly selected cell and unstyles the previous one. It finds the previous
 * page by a tag built from its position, and it records selection positions in
 * CalendarSharedPreference, which the day adapter reads when binding.
 */
package com.evtetec.wdpro.support.monthview_calendar.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.monthview_calendar.custom_view.CalendarParams;
import com.evtetec.wdpro.support.monthview_calendar.custom_view.ScrollDisabledGridLayoutManager;
import com.evtetec.wdpro.support.monthview_calendar.model.CalendarModel;
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarSharedPreference;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarUtilities;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An {@link android.support.v4.view.PagerAdapter} to display the days of a month in a custom grid calendar view.
 */
@Deprecated
public final class MonthViewPagerAdapter extends PagerAdapter {

	/**
	 * Margins inset the border drawable horizontally, and paddings are applied to each page view;
	 * both come from the Builder through setBackground.
	 */
	private final int leftMargin;
	private final int rightMargin;
	private final int leftPadding;
	private final int topPadding;
	private final int rightPadding;
	private final int bottomPadding;

	final CalendarParams params;
	public final Calendar firstMonthCalendar;
	public final TimeZone timeZone;
	public final Locale locale;
	final Context context;

    /**
     * Holds the month count, plus one when an end-of-calendar page is present.
     */
    private int listSize;

	/**
	 * Holds the context, params and spacing values. Public int fields left unset default to 0.
	 */
	public static final class Builder {
		final Context context;
		final CalendarParams params;
		public int leftMargin;
		public int rightMargin;
		public int leftPadding;
		public int topPadding;
		public int rightPadding;
		public int bottomPadding;

		public Builder(Context context, CalendarParams params) {
			this.context = context;
			this.params = params;
		}
	}

	public MonthViewPagerAdapter(final Builder monthViewPagerAdapterBuilder, final byte unused) {
		this(monthViewPagerAdapterBuilder);
	}

	private MonthViewPagerAdapter(final Builder monthViewPagerAdapterBuilder) {
		context = monthViewPagerAdapterBuilder.context;
		params = monthViewPagerAdapterBuilder.params;
		this.leftMargin = monthViewPagerAdapterBuilder.leftMargin;
		this.rightMargin = monthViewPagerAdapterBuilder.rightMargin;
		leftPadding = monthViewPagerAdapterBuilder.leftPadding;
		topPadding = monthViewPagerAdapterBuilder.topPadding;
		rightPadding = monthViewPagerAdapterBuilder.rightPadding;
		bottomPadding = monthViewPagerAdapterBuilder.bottomPadding;
		timeZone = params.timeZone;
		locale = params.locale;
		firstMonthCalendar = params.firstMonth.calendar;
        // The end-of-calendar view, when present, takes the last index, numMonths.
        if (params.endOfCalendarView == null) {
            listSize = params.numMonths;
        } else {
            listSize = params.numMonths + 1;
        }
	}

	@Override
	public int getCount() {
		return listSize;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		container.removeView((View) object);
	}

    /**
     * Create the view to appear in the ViewPager, inflate it and fill
     * with callbacks to present date.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Positions below listSize-1 are always month pages. The last position is a month page
        // only when there is no end view.
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View calendarMonthView;

        final View endOfCalendarMsg = params.endOfCalendarView;
        if (endOfCalendarMsg == null || position < listSize - 1) {
            final LinearLayout monthView = (LinearLayout) inflater.inflate(R.layout.cal_month_view, container, false);
            calendarMonthView = monthView;
            setBackground(calendarMonthView);

            String[] weekNames;
            // Above API 17, weekday names are formatted with the locale from params. Older
            // versions fall back to string-array resources chosen by format.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String dayOfWeekFormat = params.withWeekNameFormat.format;
                // Set the Locale explicitly from the params
                SimpleDateFormat dateFormat = new SimpleDateFormat(dayOfWeekFormat, params.locale);
                dateFormat.setTimeZone(timeZone);

                weekNames = new String[7];
                // One calendar is reused for all seven names. Setting DAY_OF_WEEK moves it within
                // the same week, and only the weekday part of the formatted date matters.
                Calendar cal = Calendar.getInstance(timeZone);
                weekNames[0] = getFormattedDayOfWeek(cal, Calendar.SUNDAY, dateFormat);
                weekNames[1] = getFormattedDayOfWeek(cal, Calendar.MONDAY, dateFormat);
                weekNames[2] = getFormattedDayOfWeek(cal, Calendar.TUESDAY, dateFormat);
                weekNames[3] = getFormattedDayOfWeek(cal, Calendar.WEDNESDAY, dateFormat);
                weekNames[4] = getFormattedDayOfWeek(cal, Calendar.THURSDAY, dateFormat);
                weekNames[5] = getFormattedDayOfWeek(cal, Calendar.FRIDAY, dateFormat);
                weekNames[6] = getFormattedDayOfWeek(cal, Calendar.SATURDAY, dateFormat);
            } else {
                final CalendarParams.DayOfWeekFormat dayOfWeekFormat = params.withWeekNameFormat;
                final int dayResId;
                switch (dayOfWeekFormat) {
                    case FULL_LENGTH:
                        dayResId = R.array.full_day_of_week;
                        break;

                    case SINGLE_CHARACTER:
                        dayResId = R.array.single_day_of_week;
                        break;

                    // Any other format uses the mid length day of week names
                    default:
                        dayResId = R.array.mid_day_of_week;
                        break;
                }
                weekNames = context.getResources().getStringArray(dayResId);
            }

            // Index 0 is always Sunday, so the header starts on Sunday.
            setText(monthView, R.id.calendar_month_day1, weekNames[0]);
            setText(monthView, R.id.calendar_month_day2, weekNames[1]);
            setText(monthView, R.id.calendar_month_day3, weekNames[2]);
            setText(monthView, R.id.calendar_month_day4, weekNames[3]);
            setText(monthView, R.id.calendar_month_day5, weekNames[4]);
            setText(monthView, R.id.calendar_month_day6, weekNames[5]);
            setText(monthView, R.id.calendar_month_day7, weekNames[6]);

            final ImmutableMap<Integer, CalendarModel> dayModelImmutableMap = getDaysOfMonth(position);

            RecyclerView monthRecyclerView = (RecyclerView) calendarMonthView.findViewById(R.id.calendar_month_recycler_view);
            // The position tag lets a later click on another page find this grid through
            // container.findViewWithTag.
            monthRecyclerView.setTag("disney_month_view_recycler" + position);
            // With seven columns, the 42 cells from getDaysOfMonth fill six rows.
            monthRecyclerView.setLayoutManager(new ScrollDisabledGridLayoutManager(context, 7, RecyclerView.VERTICAL, false));
            monthRecyclerView.addItemDecoration(new MarginDecoration(context));
            monthRecyclerView.setHasFixedSize(true);
            DayRecyclerViewAdapter monthRecyclerViewAdapter = new DayRecyclerViewAdapter(context, dayModelImmutableMap);
            monthRecyclerView.setAdapter(monthRecyclerViewAdapter);
            monthRecyclerViewAdapter.notifyDataSetChanged();

            final int currentMonthPosition = position;
            // Each page gets its own preference wrapper. All pages read and write the same stored
            // keys through it.
            final CalendarSharedPreference selectedDateSharedPreference = new CalendarSharedPreference(context);
            monthRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View currentSelectedView, int numDayInMonth) {
                    // numDayInMonth is the clicked grid position, which is the key used in
                    // dayModelImmutableMap.
                    CalendarModel calendarModel = dayModelImmutableMap.get(numDayInMonth);
                    int year = calendarModel.year;
                    int month = calendarModel.month;
                    int day = calendarModel.day;

                    // Clicks on cells whose model is not enabled are ignored, and the saved
                    // selection is left unchanged.
                    if (calendarModel.isEnabledDay) {
                        // A value of -1 for either key means nothing has been selected yet, so no
                        // previous cell needs unstyling.
                        int prevSelectedMonthPosition = selectedDateSharedPreference.pref.getInt("previous_selected_month_position", -1);
                        int prevSelectedDayPosition = selectedDateSharedPreference.pref.getInt("previous_selected_day_position", -1);
                        RecyclerView prevRecyclerView;
                        // The clicked date is the currently selected by default, when there are no previous
                        // selections
                        if ((prevSelectedMonthPosition != -1 && prevSelectedDayPosition != -1)
                                && (prevRecyclerView = (RecyclerView) container.findViewWithTag("disney_month_view_recycler" + prevSelectedMonthPosition)) != null) {
                            // The stored grid position is used as the child index in the previous
                            // page's grid. The previous cell is unstyled only if that page is
                            // still attached to the container.
                            TextView prevChildView = (TextView) prevRecyclerView.getChildAt(prevSelectedDayPosition);
                            if (prevChildView != null) {
                                Calendar prevCalendar = CalendarUtilities.getCalendarInstance(prevSelectedMonthPosition, firstMonthCalendar, timeZone, locale);
                                int totalDaysOfPreviousMonth = CalendarUtilities.getTotalDaysFromPreviousMonth(prevCalendar);
                                // Converts the grid position back to a day number. For example,
                                // position 10 with 3 leading cells from the previous month gives
                                // day 10-3+1 = 8.
                                prevCalendar.set(Calendar.DAY_OF_MONTH, (prevSelectedDayPosition - totalDaysOfPreviousMonth) + 1);

                                DayParams dayParams;
                                // Looks up that day's own params so its own non-selected style is
                                // restored. If there are none, it falls back to the enabled
                                // default.
                                if (params.dayParamsAllDays == null || (dayParams = params.dayParamsAllDays.get(new CalendarInfo(prevCalendar))) == null) {
                                    dayParams = getDefaultDayParams(true);
                                }
                                prevChildView.setTextAppearance(context, dayParams.nonSelectedFontStyle);
                                prevChildView.setSelected(false);
                            }
                        }
                        TextView textView = (TextView) currentSelectedView;
                        textView.setTextAppearance(context, calendarModel.dayParams.selectedFontStyle);
                        textView.setSelected(true);
                        // Records the page and cell positions so the next click can unstyle this
                        // cell.
                        selectedDateSharedPreference.setPreviousSelectedMonthPosition(currentMonthPosition);
                        selectedDateSharedPreference.setPreviousSelectedDayPosition(numDayInMonth);
                        // The grid position is passed as the day argument, which matches the
                        // position comparison made when cells are bound.
                        selectedDateSharedPreference.saveSelectedDate(year, month, numDayInMonth);
                        if (params.listener != null) {
                            Calendar calendar = Calendar.getInstance(timeZone, locale);
                            calendar.set(year, month, day);
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                        }
                    }
                }
            }, context.getResources().getInteger(R.integer.minimum_interval_between_clicks)));

            container.addView(calendarMonthView);
        } else {
            // The same end view instance is added each time this page is instantiated.
            container.addView(endOfCalendarMsg);
            // Adds the bordered background to the end of the Calendar
            setBackground(endOfCalendarMsg);
            calendarMonthView = endOfCalendarMsg;
        }
        return calendarMonthView;
    }

    private static void setText(final LinearLayout calendarView, final int id, final String text) {
		((TextView) calendarView.findViewById(id)).setText(text);
	}

	/**
	 * Changes the passed calendar in place, so successive calls move the same instance.
	 */
	private static String getFormattedDayOfWeek(Calendar cal, int dayOfWeek, DateFormat formatter) {
		cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
		return formatter.format(cal.getTime());
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		// instantiateItem returns the page view itself as its key object.
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		final Calendar calendar = CalendarUtilities.getCalendarInstance(position, firstMonthCalendar, timeZone, locale);
		// Calendar.MONTH is zero-based, which matches the index of the getMonths array.
		final String month = new DateFormatSymbols(locale).getMonths()[calendar.get(Calendar.MONTH)];
		return context.getString(R.string.calendar_page_title, month, calendar.get(Calendar.YEAR));
	}

	/**
	 * Returns a map with all days shown for a month. This builds the {@link CalendarModel} of each day of the
	 * month and of the days from the previous and next months, keyed by their position in the grid. These are used
	 * later within {@link DayRecyclerViewAdapter} to populate the days of the month taking into consideration the
	 * given {@link CalendarParams}.
	 */
	private ImmutableMap<Integer, CalendarModel> getDaysOfMonth(final int position) {
		// Builds the grid as leading cells from the previous month, then this month's days, then
		// trailing cells from the next month. The 42 keys are numbered in that order.
		final Calendar calendarForCurrentMonth = CalendarUtilities.getCalendarInstance(position, firstMonthCalendar, timeZone,
                locale);

		// Used for storing the map of the entire month, of all the days.
		int mapArrayPosition = 0;
		final ImmutableMap.Builder<Integer, CalendarModel> daysImmutableMap = new ImmutableMap.Builder<>();

		// Get the total number of days in the current month, and the month's start day
		final int numDaysInMonth = calendarForCurrentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int curMonthStartDay;
        // The first page may start later than day 1. Its earlier days are still added, as past
        // days, by the loop further down.
        if (position == 0 && firstMonthCalendar.get(Calendar.MONTH) == CalendarUtilities.getCalendarInstance(0, firstMonthCalendar, timeZone, locale).get(Calendar.MONTH)) {
			// For first month get the start given by the params since that month will be visible from its first
			// available day
			curMonthStartDay = calendarForCurrentMonth.get(Calendar.DAY_OF_MONTH);
		} else {
			// For other months, the first day will be day 1
            calendarForCurrentMonth.set(Calendar.DAY_OF_MONTH, 1);
			curMonthStartDay = calendarForCurrentMonth.get(Calendar.DAY_OF_MONTH);
		}

		final int totalDaysFromPreviousMonthIntoCurrentMonth = CalendarUtilities.getTotalDaysFromPreviousMonth(calendarForCurrentMonth);

		// Get a calendar with some day of the previous month
		final Calendar calendarFromPreviousMonth = CalendarUtilities.getCalendarInstance(position - 1, firstMonthCalendar,
                timeZone, locale);

		final int totalDaysInPreviousMonth = calendarFromPreviousMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		final int yearFromPreviousMonthInView = calendarFromPreviousMonth.get(Calendar.YEAR);
		final int monthFromPreviousMonthInView = calendarFromPreviousMonth.get(Calendar.MONTH);

		// For example, if the previous month has 30 days and 3 leading cells are needed, the
		// leading cells show days 28, 29 and 30.
		int startDayFromPreviousMonthInCurrentMonth = (totalDaysInPreviousMonth - totalDaysFromPreviousMonthIntoCurrentMonth) + 1;

        // Add all days from previous month in first week of current month.
		for (int i = 1; i <= totalDaysFromPreviousMonthIntoCurrentMonth; i++, startDayFromPreviousMonthInCurrentMonth++) {
			// Leading cells are never enabled. Their visibility follows
			// isDayDisplayFromPreviousMonth.
			final CalendarModel calendarModel = new CalendarModel(yearFromPreviousMonthInView,
					monthFromPreviousMonthInView,
					startDayFromPreviousMonthInCurrentMonth,
					params.isDayDisplayFromPreviousMonth,
					false,
					getDefaultDayParams(false),
					params.accessibilityListener.onDateDescription());

			daysImmutableMap.put(mapArrayPosition++, calendarModel);
		}

		// CURRENT MONTH
		final int yearInView = calendarForCurrentMonth.get(Calendar.YEAR);
		final int monthInView = calendarForCurrentMonth.get(Calendar.MONTH);

		// Add Day models from past dates in current month
		final Calendar calendarForPastAvailableDay = CalendarUtilities.getCalendarInstance(position, firstMonthCalendar,
                timeZone, locale);
		// Starts at day 1 and advances with i, so each past day's params are looked up for its own
		// date.
		calendarForPastAvailableDay.set(Calendar.DAY_OF_MONTH, 1);
		final int startPastDay = 1;
		// Runs only when curMonthStartDay is above 1, which can happen only on the first page.
		// Otherwise the loop adds nothing.
		for (int i = startPastDay; i < curMonthStartDay; i++) {
			daysImmutableMap.put(mapArrayPosition++,
					getCalendarModelForDayParams(
							calendarForPastAvailableDay,
							yearInView,
							monthInView,
							i,
							true));
			calendarForPastAvailableDay.add(Calendar.DAY_OF_MONTH, 1);
		}

        // With no per-day params, every remaining day uses the enabled default style. A day is
        // clickable only when a listener is set, and past days are not checked.
        if (params.dayParamsAllDays == null) {
            // No day params were provided, so every day uses the default params
            for (int i = curMonthStartDay; i <= numDaysInMonth; i++) {
				CalendarModel calendarModel;
				if (params.listener != null) {
					calendarModel = new CalendarModel(yearInView, monthInView, i, true, true,
							getDefaultDayParams(true), params.accessibilityListener.onDateDescription());
				} else {
					calendarModel = new CalendarModel(yearInView, monthInView, i, true, false,
							getDefaultDayParams(true), params.accessibilityListener.onDateDescription());
				}
                daysImmutableMap.put(mapArrayPosition++, calendarModel);
            }
        } else {
			Calendar todayCalendar;
			for (int i = curMonthStartDay; i <= numDaysInMonth; i++) {
				// dayCalendar keeps the current time of day and is created just after
				// todayCalendar. So today is not counted as past, while yesterday is.
				todayCalendar = Calendar.getInstance(timeZone, locale);
				final Calendar dayCalendar = Calendar.getInstance(timeZone, locale);
				dayCalendar.set(yearInView, monthInView, i);

				final boolean isPastDay =
						dayCalendar.before(todayCalendar);
				daysImmutableMap.put(mapArrayPosition++,
						getCalendarModelForDayParams(
								calendarForCurrentMonth,
								yearInView,
								monthInView,
								i,
								isPastDay));
				// Advanced together with i, so the CalendarInfo lookup in
				// getCalendarModelForDayParams always matches day i.
				calendarForCurrentMonth.add(Calendar.DAY_OF_MONTH, 1);
			}
        }

		// NEXT MONTH

		// Get a date with a day from the next month from the current month into view.
		final Calendar calendarFromNextMonth = CalendarUtilities.getCalendarInstance(position + 1, firstMonthCalendar,
                timeZone, locale);
		final int yearFromNextMonthInView = calendarFromNextMonth.get(Calendar.YEAR);
		final int monthFromNextMonthInView = calendarFromNextMonth.get(Calendar.MONTH);

        // Get the total number of days from the next month needed to fill the 42 cells of the grid
		final int totalDaysFromNextMonthIntoCurrentMonthInTheLastWeek = 42
                - (totalDaysFromPreviousMonthIntoCurrentMonth + numDaysInMonth);

		// Days from the next month start at day 1
        int startDayFromNextMonthInCurrentMonth = 1;
        for (int i = startDayFromNextMonthInCurrentMonth; i <= totalDaysFromNextMonthIntoCurrentMonthInTheLastWeek; i++, startDayFromNextMonthInCurrentMonth++) {
			// Trailing cells are never enabled. Their visibility follows
			// isDayDisplayFromNextMonth.
			final CalendarModel calendarModel = new CalendarModel(yearFromNextMonthInView,
                    monthFromNextMonthInView,
					startDayFromNextMonthInCurrentMonth,
					params.isDayDisplayFromNextMonth,
					false,
					getDefaultDayParams(false),
					params.accessibilityListener.onDateDescription());

			daysImmutableMap.put(mapArrayPosition++, calendarModel);
		}

		return daysImmutableMap.build();
	}

	/**
	 * Chooses the model for one day of the month in view. Its params come from dayParamsAllDays,
	 * keyed by CalendarInfo of the given calendar.
	 */
	private CalendarModel getCalendarModelForDayParams(Calendar calendar, int year, int month, int day, boolean isInPast) {
		final DayParams dayParams = params.dayParamsAllDays == null ? null : params.dayParamsAllDays.get(new CalendarInfo(calendar));
		CalendarModel calendarModel;

		// No params for this day, or a past day that may not be selected: use the disabled default
		if (dayParams == null || (isInPast && !params.showSelectablePastDatesInMonthView)) {
			calendarModel = new CalendarModel(year,
					month,
					day,
					true,
					false,
					getDefaultDayParams(false),
					params.accessibilityListener.onDateDescription());
		}

		// Give date the actual params
		else {
			// A day can be enabled only when a listener exists. A disabled day keeps its selector
			// and selected style but gets the disabled default's non-selected style.
			if (params.listener != null) {
				boolean isEnabled = dayParams.enabled;
				DayParams newDayParams = dayParams;

				if (!isEnabled) {
					newDayParams = new DayParams(dayParams.selector, R.style.Avenir_Roman_B2_L,
							dayParams.selectedFontStyle, false);
				}

				calendarModel = new CalendarModel(year,
						month,
						day,
						true,
						isEnabled,
						newDayParams,
						params.accessibilityListener.onDateDescription());
			} else {
				// Without a listener, the day keeps its own params for display but is never
				// enabled, so clicks on it are ignored.
				calendarModel = new CalendarModel(year,
						month,
						day,
						true,
						false,
						dayParams,
						params.accessibilityListener.onDateDescription());
			}
		}

		return calendarModel;
	}

	/**
	 * Gets the default day params for different enabled/disabled cases
	 *
	 * @param isEnabled
	 *            whether the day is enabled
	 * @return the day params associated with the given enabled/disabled case
	 */
	static DayParams getDefaultDayParams(final boolean isEnabled) {
		// The selector is -1, so the day adapter applies no selector background. The disabled
		// variant has 0 as its selected style and is not enabled.
		return isEnabled ? new DayParams(-1,
				R.style.Avenir_Roman_B2_D,
				R.style.Avenir_Heavy_B1_D,
				true)
				:
				new DayParams(-1,
						R.style.Avenir_Roman_B2_L,
						0,
						false);

	}

	/**
	 * Sets the bordered background and the padding on the given view
	 */
	private void setBackground(View calendarMonthView) {
		// A missing drawable fails here with a NullPointerException instead of later.
		LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.cal_calendar_border);
		Preconditions.checkNotNull(layerDrawable, "layerDrawable==null");

		// Only layer 0 is inset, and only on its left and right sides.
		layerDrawable.setLayerInset(0, leftMargin, 0, rightMargin, 0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			calendarMonthView.setBackground(layerDrawable);
		} else {
			calendarMonthView.setBackgroundDrawable(layerDrawable);
		}
		calendarMonthView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
	}

	// ------------ Decorators -----------------------------//

	/**
	 * {@link android.support.v7.widget.RecyclerView.ItemDecoration} to generate margins between day items.
	 */
	final class MarginDecoration extends RecyclerView.ItemDecoration {
		private final int margin;

		public MarginDecoration(final Context context) {
			margin = context.getResources().getDimensionPixelSize(R.dimen.gap_between_days);
		}

		@Override
		public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
				final RecyclerView.State state) {
			// Each side gets half the gap, so two neighbouring cells together are separated by the
			// full gap_between_days.
			outRect.set(margin / 2, margin / 2, margin / 2, margin / 2);
		}
	}
}
