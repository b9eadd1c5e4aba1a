/*
 * Drives the date-picker header at the top of the park hours list and keeps three copies of the
 * selected date in step: the adapter's calendar field, the hosting activity via SelectedDate, and
 * the header view. Binding reads the activity's date, fetches park hours through ParkHoursManager
 * when it differs from the stored one, then writes the date back to the activity and onto the
 * header. Calendar taps arrive in onDateSelected, which fetches hours for the new date, announces
 * it for accessibility, logs an analytics action and pushes the date to the activity.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;
import com.evtetec.wdpro.facilityui.views.ParkHoursHeaderDateListener;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.util.ViewUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/** Delegate adapter for the park hours header which contains the filter layout. */
public final class ParkHoursHeaderDelegateAdapter implements DelegateAdapter {

  AnalyticsHelper analyticsHelper;
  /**
   * Last date this adapter acted on, shared by every view holder it creates; null until the first
   * bind or tap.
   */
  Calendar calendar;
  Context context;
  ParkHoursManager parkHoursManager;
  Time time;

  @Inject
  public ParkHoursHeaderDelegateAdapter(AnalyticsHelper analyticsHelper, Context context,
      ParkHoursManager parkHoursManager, Time time) {
    this.analyticsHelper = analyticsHelper;
    this.context = context;
    this.parkHoursManager = parkHoursManager;
    this.time = time;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ParkHoursHeaderViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerViewType type) {
    ParkHoursHeaderViewHolder head = (ParkHoursHeaderViewHolder) viewHolder;
    AppCompatActivity activity = ViewUtil.extractActivityFromContext(head.itemView.getContext());
    if (activity instanceof SelectedDate) {
      Calendar selectedDate = ((SelectedDate) activity).getSelectedDate();
      // The first bind, and a date the activity holds that this adapter has not seen, look up
      // that date's hours; the calendar's own taps do so in onDateSelected.
      if (selectedDate != null && !selectedDate.equals(calendar)) {
        parkHoursManager.fetchParkHoursInformation(selectedDate.getTime());
      }
      // Stored even when null, in which case setCalendar below replaces it with the current time
      // in time.timezone.
      calendar = selectedDate;
    } else {
      throw new IllegalStateException("Activity must implement SelectedDate interface.");
    }

    // Must run before setCalendarDate so the header never receives a null date.
    head.setCalendar();
    head.header.setCalendarDate(calendar);
  }

  /** View holder for the park hours header delegate adapter. */
  public final class ParkHoursHeaderViewHolder extends RecyclerView.ViewHolder
      implements DisneyCalendarView.OnDateSelectedListener {
    private ParkHoursHeader header;
    private RecyclerView hoursViewRecycler;

    ParkHoursHeaderViewHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.park_hours_filters, parent, false));
      header = (ParkHoursHeader) itemView;
      // Forward date taps on the header's calendar to this holder.
      Preconditions.checkNotNull(this, "onDateSelectedListener can not be null");
      header.disneyCalendar.setOnDateSelectedListener(new ParkHoursHeaderDateListener(header, this));
      // Kept for accessibility announcements in onDateSelected; the cast requires the holder to be
      // created with a RecyclerView parent.
      hoursViewRecycler = (RecyclerView) parent;
    }

    /** Makes sure a date is selected and hands it to the hosting activity. */
    private void setCalendar() {
      AppCompatActivity activity = ViewUtil.extractActivityFromContext(itemView.getContext());
      if (calendar == null) {
        calendar = Calendar.getInstance(time.timezone);
      }

      if (activity instanceof SelectedDate) {
        ((SelectedDate) activity).setSelectedDate(calendar);
      }
    }

    @Override
    public boolean onDateSelected(Calendar date, CalendarCategoryInformation categoryInformation) {
      // Tapping the date already stored does nothing, so there is no duplicate fetch or analytics
      // event.
      if (!date.equals(calendar)) {
        calendar = date;
        parkHoursManager.fetchParkHoursInformation(date.getTime());
        SimpleDateFormat simpleDateFormat = time.createFormatter(
            context.getResources().getString(R.string.today_tab_date_format));
        hoursViewRecycler.announceForAccessibility(simpleDateFormat.format(date.getTime()));

        //Tracking code
        analyticsHelper.trackAction("Calendar",
            Maps.immutableEntry("cal.date",
                time.formatDate(date.getTime(), "yyyy/MM/dd")),
            Maps.immutableEntry("cal.window",
                String.valueOf(time.daysBetween(new Date(), date.getTime()))));
        // Hands the tapped date to the activity, so a later bind that gets the same date back
        // finds it equal to calendar and skips a second fetch.
        setCalendar();
      }
      // Reports the tap as handled whether or not the date changed.
      return true;
    }

    @Override public void onNonSelectableDateTapped() {
      // INTENTIONALLY FINISHING BLANK
    }
  }

  /** RecyclerViewType for Park Hours Filters element. */
  public static final class ParkHoursHeaderItem implements RecyclerViewType {

    @Override public int getViewType() {
      // Every instance returns this same value, so all items of this class map to one view type.
      return 15501;
    }

  }

  /**
   * Contract the hosting activity must implement; onBindViewHolder throws IllegalStateException
   * otherwise.
   */
  public interface SelectedDate {
    Calendar getSelectedDate();

    void setSelectedDate(Calendar calendar);
  }
}
