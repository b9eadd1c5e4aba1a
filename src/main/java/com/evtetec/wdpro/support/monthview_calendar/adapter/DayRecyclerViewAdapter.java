/*
 * Binds each cell of a month grid, a single TextView, from a map of CalendarModel keyed by grid
 * position. Days whose model is not marked as displayed are hidden. Shown days get their number, a
 * date tag, accessibility settings, a font style and a background from their DayParams. A cell is
 * styled as selected when its model's year and month match the selection held in
 * CalendarSharedPreference and its grid position equals the stored day position.
 */
package com.evtetec.wdpro.support.monthview_calendar.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.monthview_calendar.model.CalendarModel;
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarSharedPreference;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

/**
 * An {@link RecyclerView.Adapter} to display all the days of the month.
 */
@Deprecated
public final class DayRecyclerViewAdapter extends RecyclerView.Adapter<DayRecyclerViewAdapter.ViewHolder> {

	/**
	 * Read again on every bind, so a selection saved by the click handler appears on any cell that
	 * is bound later.
	 */
	private final CalendarSharedPreference selectedDateSharedPreference;
	/**
	 * Keys are grid positions. getItemCount uses the map size, so keys must run from 0 to size-1,
	 * or get returns null for some position.
	 */
	private final ImmutableMap<Integer, CalendarModel> daysImmutableMap;

	public DayRecyclerViewAdapter(final Context context, final ImmutableMap<Integer, CalendarModel> daysCollection) {
		this(daysCollection, new CalendarSharedPreference(context));
	}

	private DayRecyclerViewAdapter(final ImmutableMap<Integer, CalendarModel> daysCollection,
			CalendarSharedPreference selectedDateSharedPreference) {
		// An empty map is rejected as well as null, so a created adapter always has at least one
		// cell.
		Preconditions.checkArgument(daysCollection != null && !daysCollection.isEmpty(), "daysCollection is null or empty");
		this.daysImmutableMap = daysCollection;
		this.selectedDateSharedPreference = selectedDateSharedPreference;
	}

	@Override
	public final int getItemCount() {
		return daysImmutableMap.size();
	}

	@Override
	public final void onBindViewHolder(final ViewHolder holder, final int position) {
		// The adapter position is used directly as the map key.
		CalendarModel calendarModel = daysImmutableMap.get(position);

		// display the day only if its model is marked as displayed, otherwise hide it
		if (calendarModel.isDisplayedDay) {

			int year = calendarModel.year;
			int month = calendarModel.month;
			int day = calendarModel.day;

			holder.dayTextView.setText(String.valueOf(day));
			holder.dayTextView.setTag(ViewUtil.buildDateTag(year, month, day));
			final String contentDescription = calendarModel.contentDescription;
			if (contentDescription != null) {
				holder.dayTextView.setContentDescription(contentDescription);
				holder.dayTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			} else {
				holder.dayTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			}

			DayParams dayParams = calendarModel.dayParams;
			// Cells are recycled, so each bind first resets the cell to the non-selected style and
			// state. Without this, a reused cell could keep the selected look from another
			// position.
			holder.dayTextView.setTextAppearance(holder.dayTextView.getContext(), dayParams.nonSelectedFontStyle);
			holder.dayTextView.setSelected(false);

			int selectedYear = selectedDateSharedPreference.getCurrentSelectedYear();
			int selectedMonth = selectedDateSharedPreference.getCurrentSelectedMonth();

			// The check compares grid positions, not day numbers. For example, a stored position
			// of 10 for March matches only the eleventh cell, and only while the model's month is
			// March.
			if (year == selectedYear && month == selectedMonth
					&& position == selectedDateSharedPreference.getCurrentSelectedDayPosition()) {
				holder.dayTextView.setTextAppearance(holder.dayTextView.getContext(), dayParams.selectedFontStyle);
				holder.dayTextView.setSelected(true);
			}

			// A drawable takes precedence over a selector resource. A selector of -1 means none,
			// so in that case neither is applied.
			if (dayParams.drawable != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					holder.dayTextView.setBackground(dayParams.drawable);
				} else {
					holder.dayTextView.setBackgroundDrawable(dayParams.drawable);
				}
			} else if (dayParams.selector != -1) {
				holder.dayTextView.setBackgroundResource(dayParams.selector);
			}
			// Visibility must be restored here because a recycled cell may have been set to GONE
			// on an earlier bind.
			holder.dayTextView.setVisibility(View.VISIBLE);
		} else {
			holder.dayTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public final ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
		Context context = viewGroup.getContext();
		View itemView = LayoutInflater.from(context).inflate(R.layout.cal_day_view, viewGroup, false);
		return new ViewHolder(itemView);
	}

	public final class ViewHolder extends RecyclerView.ViewHolder {
		private final TextView dayTextView;

		public ViewHolder(final View itemView) {
			super(itemView);
			// The inflated root view is cast as the TextView, so the cal_day_view layout root must
			// be a TextView.
			dayTextView = (TextView) itemView;
		}
	}
}
