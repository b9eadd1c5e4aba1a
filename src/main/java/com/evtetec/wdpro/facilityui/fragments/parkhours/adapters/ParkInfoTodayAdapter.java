/*
 * Builds the rows of the today tab: a date header, event sections or a fallback message, sections
 * of closed facilities, and a closing disclaimer. Callers set the public todayCalendarEvent field,
 * then call clearList, addDateHeader and processEvents, because every builder method appends to
 * items rather than replacing it. processEvents checks the schedules repository against the
 * injected park hour entries to decide whether any event sections are shown, and is the only
 * method here that notifies the view. Headers carry a title and, for sections, the count of rows
 * that follow them.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours.adapters;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.parkhours.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayDisclaimer;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayHeader;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayItem;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayMessage;
import com.evtetec.wdpro.support.sticky_header.PinnedHeaderItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public final class ParkInfoTodayAdapter extends BaseRecyclerViewAdapter
        implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

	private Context context;

	private ParkHoursConfig parkHoursConfig;
	
	private List<ParkHourEntry> parkHours;

	private SchedulesRepository schedulesRepository;

	/**
	 * Public and assigned from outside; nothing in this class reads it.
	 */
	public SchedulesEvent schedules;

	/**
	 * Must be assigned before processEvents, which dereferences it for its event and
	 * closed-facility lists.
	 */
	public ParkHoursManager.TodayCalendarEvent todayCalendarEvent;

	private Time time;

	@Inject
	public ParkInfoTodayAdapter(@Named("todayParkHoursAdapter") Map<Integer, DelegateAdapter> adapters,
								Context context,
								FacilityConfig facilityConfig,
								List<ParkHourEntry> parkHours,
								SchedulesRepository schedulesRepository,
								Time time) {

		this.delegateAdapters = new SparseArrayCompat<>();
		
		for (Map.Entry<Integer, DelegateAdapter> entry : adapters.entrySet()) {
			delegateAdapters.put(entry.getKey(), entry.getValue());
		}

		this.context = context;
		this.parkHoursConfig = facilityConfig.getParkHoursConfig();
		this.parkHours = parkHours;
		this.schedulesRepository = schedulesRepository;
		this.time = time;
	}
	
	public void clearList() {
		this.items.clear();
	}

	public void processEvents(boolean isFiltered) {

		boolean hasStandardHours = false;

		// The loop stops at the first park with at least one schedule left for the current time;
		// with no park entries, hasStandardHours stays false and only the no-more-events message
		// is added.
		for (ParkHourEntry parkHourEntry : parkHours) {
			if (!this.schedulesRepository
					.findTodaySchedulesByFacilityIdAndCurrentTime(parkHourEntry.getFacilityId(),
							(new Date()).getTime()).isEmpty()) {
				hasStandardHours = true;
				break;
			}
		}

		if (hasStandardHours) {

			List<TodayItem> fireworksSpectacularNight = this.todayCalendarEvent.fireworks;

			List<TodayItem> parades = this.todayCalendarEvent.parades;

			List<TodayItem> shows = this.todayCalendarEvent.shows;

			// Sections are added only when at least one list is non-empty, and addEventHeader
			// skips empty lists, so with 2 parades and no shows or fireworks only the parades
			// header and its 2 rows appear.
			if (!parades.isEmpty() || !shows.isEmpty() || !fireworksSpectacularNight.isEmpty()) {
				
				addEventHeader(this.context.getString(R.string.today_fireworks_spectaculars_header_section),
						fireworksSpectacularNight);

				addEventHeader(this.context.getString(R.string.today_parades_header_section), parades);

				addEventHeader(this.context.getString(R.string.today_shows_header_section), shows);
				
			} else {
				// When filtering is on, an empty result shows the filter-empty tile instead of the
				// no-more-events message.
				addMessage((isFiltered) ? R.string.finder_list_filter_results_empty_tile : R.string.today_no_more_events);
			}
		} else {
			addMessage(R.string.today_no_more_events);
		}

		// Closed sections are added whether or not parks have hours, refurbishments before private
		// events.
		addClosedSection(this.todayCalendarEvent.refurbs, this.context.getString(R.string.closed_for_refurbishment));
		
		addClosedSection(this.todayCalendarEvent.privateEvents, this.context.getString(R.string.closed_for_private_event));
		
		// The disclaimer is always the last row this method adds.
		this.items.add(new TodayDisclaimer());
		
		// One full refresh covers every row appended above, since none of the helper methods
		// notify.
		notifyDataSetChanged();
	}
	
	
	/**
	 * Adds a header and the entries for facilities closed for the given reason.
	 * @param closedFacilities the closed facilities
	 * @param closedCategory title of the section
	 */
	private void addClosedSection(List<ClosedFacilityItem> closedFacilities, String closedCategory) {
		
		if (!closedFacilities.isEmpty()) {
			
			TodayHeader.Builder builder = new TodayHeader.Builder();
			builder.title = closedCategory;
			// itemCount is the number of facility rows that follow this header, for example 3
			// refurbished attractions give a header with count 3.
			builder.itemCount = closedFacilities.size();
			this.items.add(builder.build());
			
			this.items.addAll(closedFacilities);
		}
		
	}

	private void addEventHeader(String eventHeader, List<? extends TodayItem> events) {

		if (!events.isEmpty()) {
			TodayHeader.Builder builder = new TodayHeader.Builder();
			builder.title = eventHeader;
			builder.itemCount = events.size();
			TodayHeader eventHeaderItem = builder.build();
			this.items.add(eventHeaderItem);
			this.items.addAll(events);
		}

	}

	private void addMessage(int message) {
		// The single-argument form fills the subtitle with the empty string resource.
		addMessage(message, R.string.empty_string);
	}

	/**
	 * add a message to the adapter
	 * @param message String resource Id of message
	 * @param details String resource Id of details string
	 */
	public void addMessage(int message, int details) {
		TodayMessage.Builder builder = new TodayMessage.Builder();
		builder.title = message;
		builder.subtitle = details;
		// Builds the message directly from the builder rather than through a build call.
		TodayMessage noEventMessage = new TodayMessage(builder, (byte) 0);
		this.items.add(noEventMessage);
	}

	@Override
	public boolean isPinnedViewType(int viewType) {
		// view type of the today headers
		return viewType == 16001;
	}

	public void addDateHeader() {

		// The pattern comes from a string resource, and the date is the current time in the Time
		// helper's timezone.
		SimpleDateFormat formatter = time.createFormatter(context.getString(R.string.today_tab_date_format));
		TodayHeader.Builder builder = new TodayHeader.Builder();
		// This header gets only a title; no itemCount is set, unlike the section headers.
		builder.title = formatter.format(Calendar.getInstance(time.timezone).getTime());
		TodayHeader dateHeaderItem = builder.build();
		this.items.add(dateHeaderItem);

	}

}
