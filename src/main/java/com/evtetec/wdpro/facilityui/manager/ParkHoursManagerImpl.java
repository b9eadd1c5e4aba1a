/*
 * Builds the data for the park hours screens from schedule and facility lookups.
 * fetchParkHoursInformation turns one day's schedules into one status row per configured park,
 * plus refurbishment and private event lists. lookupTodayCalendar groups today's entertainment by
 * kind, keeps only scheduled, not closed facilities, and narrows every list by the chosen
 * locations. Both paths share the closed facility helpers, which dedupe facility ids, drop
 * container types, resolve a parent park and sort with the park comparator. That comparator reads
 * the sort order from the config taken in the constructor.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.parkhours.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHourItem;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHoursFacilityItem;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Default {@link ParkHoursManager} implementation.
 *
 */
public final class ParkHoursManagerImpl implements ParkHoursManager {
    
    /**
     * Taken from FacilityConfig in the constructor; the comparator reads its parksSortOrder at
     * compare time, so it must be set before any list is sorted.
     */
    ParkHoursConfig parkHoursConfig;
    /**
     * Comparator for sorting ParkHourItems
     */
    Comparator<ParkHoursFacilityItem> parkHoursFacilityItemComparator = new Comparator<ParkHoursFacilityItem>() {

        @Override
        public int compare(ParkHoursFacilityItem item1, ParkHoursFacilityItem item2) {

            // indexOf gives -1 for a park missing from parksSortOrder, so such items sort ahead of
            // every listed park.
            int order1 = parkHoursConfig.parksSortOrder.indexOf(item1.getParkId());
            int order2 = parkHoursConfig.parksSortOrder.indexOf(item2.getParkId());
            // Example: with order [A, B, C], an item in C (2) against one in A (0) gives 2, so the
            // C item sorts after the A item.
            int ordersResult = order1 - order2;

            // Items in the same park, or both in unlisted parks, fall back to ordering by facility
            // name.
            return ordersResult == 0 ? item1.getFacility().getName().compareTo(item2.getFacility().getName()) :
                   ordersResult;
        }
    };
    private Context context;
    private FacilityDAO facilityDAO;
    private SchedulesRepository schedulesRepository;
    private Time time;
    /**
     * One ParkHourEntry per park row; its size is also passed to every ParkHourItem as the park
     * count.
     */
    private List<ParkHourEntry> themeParks;

    @Inject
    public ParkHoursManagerImpl(Context context, FacilityDAO facilityDAO, SchedulesRepository schedulesRepository,
                                Time time, List<ParkHourEntry> themeParks, FacilityConfig facilityConfig) {

        this.context = context;
        this.facilityDAO = facilityDAO;
        this.schedulesRepository = schedulesRepository;
        this.time = time;
        this.themeParks = themeParks;
        this.parkHoursConfig = facilityConfig.getParkHoursConfig();

    }

    /**
     * Refurbishments and private events are built as plain ClosedFacilityItem (isTodayEvent
     * false), unlike the Today tab.
     */
    @Override
    public ParkHoursEvent fetchParkHoursInformation(final Date date) {
        Preconditions.checkNotNull(date);
        final ParkHoursEvent event = new ParkHoursEvent();

        List<ClosedFacilityItem> refurbs = getClosedForRefurbishmentFacilities(date, false);
        List<ClosedFacilityItem> privateEvents = getPrivateEventsFacilities(date, false);

        // find all of the schedules for the date
        List<Schedule> schedules = schedulesRepository.findParkHours(date);

        List<ParkHourItem> parkHours = new ArrayList<>();
        // Each park gets exactly one row, even when no schedule matches it, in which case it shows
        // the unavailable text.
        for (ParkHourEntry item : themeParks) {
            int numberOfParks = themeParks.size();

            String operationStatus = context.getString(R.string.schedule_unavailable);

            final List<String> extraMagicHours = new ArrayList<>();
            final List<String> extraMagicHoursCombined = new ArrayList<>();

            final List<String> specialTicketAndManyTypesOfEvents = new ArrayList<>();

            for (Schedule schedule : schedules) {
                // Facility ids are matched case-insensitively; each park scans the whole schedule
                // list.
                if (schedule.getFacilityId().equalsIgnoreCase(item.getFacilityId())) {
                    String startTime = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getStartDate());
                    String endTime = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getEndDate());

                    // CLOSED, OPERATING and REFURBISHMENT overwrite the same status, so the last
                    // such schedule in list order wins; the extra-hours kinds accumulate instead.
                    // Types with no case are ignored.
                    switch (schedule.getType()) {
                        case CLOSED:
                            operationStatus = context.getString(R.string.closed);
                            break;
                        case EXTRA_MAGIC_HOURS:
                            extraMagicHours.add(context.getString(R.string.time_to_time, startTime, endTime));
                            break;
                        case EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING:
                            extraMagicHoursCombined.add(context.getString(R.string.time_to_time, startTime, endTime));
                            break;
                        case OPERATING:
                            operationStatus = context.getString(R.string.time_to_time, startTime, endTime);
                            break;
                        case REFURBISHMENT:
                            operationStatus = context.getString(R.string.closed_for_refurbishment);
                            break;
                        case SPECIAL_TICKETING_EVENT:
                            specialTicketAndManyTypesOfEvents.add(context.getString(R.string.time_to_time, startTime, endTime));
                            break;
                    }
                }
            }

            parkHours.add(new ParkHourItem(context.getString(item.getNameResourceId()), item.getIconResourceId(),
                                           operationStatus,
                                           extraMagicHours, extraMagicHoursCombined, specialTicketAndManyTypesOfEvents, numberOfParks));
        }

        event.parkHours = parkHours;
        event.refurbs = refurbs;
        event.privateEvents = privateEvents;
        // success is set unconditionally; failures in the lookups surface as exceptions rather
        // than a false flag.
        event.success = true;

        return event;
    }

    /**
     * Today's schedules are fetched once and shared by every TodayItem and by the visibility
     * predicate, so all lists see the same snapshot.
     */
    @Override
    public TodayCalendarEvent lookupTodayCalendar(final FacilityFilter filter) {
        final TodayCalendarEvent event = new TodayCalendarEvent();

        List<Schedule> schedules = schedulesRepository.findTodaySchedules();
        final SchedulesEvent schedulesEvent = new SchedulesEvent(schedules);

        // The third argument tags every item in the list with its category string; the subtype
        // strings select which entertainment facilities are loaded.
        List<TodayItem> parades = convertEvents(facilityDAO.findWithTypeAndSubtypes(Facility.FacilityDataType
                                                                                        .ENTERTAINMENT, "Parade"),
                                                schedulesEvent,"parades");
        List<TodayItem> fireworks =
                convertEvents(facilityDAO.findWithTypeAndSubtypes(Facility.FacilityDataType.ENTERTAINMENT,
                                                                  "Fireworks", "Nighttime Spectacular"),
                              schedulesEvent, "nighttime-spectacular-firework");
        List<TodayItem> shows = convertEvents(facilityDAO.findWithTypeAndSubtypes(Facility.FacilityDataType
                                                                                      .ENTERTAINMENT, "Stage Show",
                                                                                  "Show", "Storytelling", "Concert"),
                                              schedulesEvent, "shows");

        // Keeps an item only when it has at least one schedule today and is not marked closed in
        // that schedule set.
        Predicate<TodayItem> filterFacilitiesWithSchedulesPredicate = new Predicate<TodayItem>() {

            @Override
            public boolean apply(TodayItem todayItem) {

                if (!schedulesEvent.getSchedulesForFacility(todayItem.getFacility()
                                                                    .getId()).isEmpty()
                        && !schedulesEvent.isFacilityClosed(todayItem.getFacility().getId()))
                {
                    return true;
                }

                return false;
            }
        };

        Iterable<TodayItem> paradesIterable = Iterables.filter(parades, filterFacilitiesWithSchedulesPredicate);
        Iterable<TodayItem> fireworksIterable = Iterables.filter(fireworks, filterFacilitiesWithSchedulesPredicate);
        Iterable<TodayItem> showsIterable = Iterables.filter(shows, filterFacilitiesWithSchedulesPredicate);

        // The cast holds because filterFacilities returns either the input list itself or an
        // ImmutableList of the same items; the filtered result cannot be added to.
        event.parades = (List<TodayItem>) filterFacilities(Lists.newArrayList(paradesIterable), filter);
        event.fireworks = (List<TodayItem>) filterFacilities(Lists.newArrayList(fireworksIterable), filter);
        event.shows = (List<TodayItem>) filterFacilities(Lists.newArrayList(showsIterable), filter);
        event.schedulesEvent = schedulesEvent;

        // Unlike the entertainment lists, these look up by the current time and build
        // TodayClosedFacilityItem entries.
        List<ClosedFacilityItem> refurbs = getClosedForRefurbishmentFacilities(new Date(), true);
        List<ClosedFacilityItem> privateEvents = getPrivateEventsFacilities(new Date(), true);

        event.refurbs = (List<ClosedFacilityItem>) filterFacilities(refurbs, filter);
        event.privateEvents = (List<ClosedFacilityItem>) filterFacilities(privateEvents, filter);

        event.success = true;
        return event;
    }

    /**
     * Returns the input unchanged when no filter or no location ids are given; otherwise returns
     * an immutable copy holding only the matching items, in their original order.
     */
    private List<? extends ParkHoursFacilityItem> filterFacilities(List<? extends ParkHoursFacilityItem> facilitiesToFilter,
                                                                   FacilityFilter filter)
    {
        List<? extends ParkHoursFacilityItem> result = facilitiesToFilter;

        if (filter != null && !filter.locationIds.isEmpty()) {
            final Set<String> locationIds = filter.locationIds;

            Predicate<ParkHoursFacilityItem> filterLocationsPredicate = new Predicate<ParkHoursFacilityItem>() {

                @Override
                public boolean apply(ParkHoursFacilityItem todayItem) {
                    Facility facility = todayItem.getFacility();
                    // A match on any one of five ancestor ids is enough, so choosing a resort
                    // keeps everything beneath it, as does choosing a single land.
                    if (locationIds.contains(facility.getAncestorResortAreaId()) ||
                            locationIds.contains(facility.getAncestorResortId()) ||
                            locationIds.contains(facility.getAncestorLandId()) ||
                            locationIds.contains(facility.getAncestorEntertainmentVenueId()) ||
                            locationIds.contains(facility.getAncestorThemeParkId()))
                    {
                        return true;
                    }

                    return false;
                }
            };

            Iterable<? extends ParkHoursFacilityItem> facilitiesIterable =
                    Iterables.filter(
                        facilitiesToFilter,filterLocationsPredicate);
            result = ImmutableList.copyOf(facilitiesIterable);
        }
        return result;
    }

    /**
     * @param isTodayEvent  difference between Today Event and Parks
     */
    private List<ClosedFacilityItem> getClosedForRefurbishmentFacilities(Date date, boolean isTodayEvent){

        // A set, so a facility with several refurbishment schedules on the date yields only one
        // entry.
        Set<String> facilityIds = new HashSet<>();

        List<Schedule> refurbimentSchedules = schedulesRepository.findRefurbishments(date);
        for (Schedule item : refurbimentSchedules) {
            facilityIds.add(item.getFacilityId());
        }

        List<Facility> refurbs = facilityDAO.findWithIdList(new ArrayList<>(facilityIds), false);
        List<ClosedFacilityItem> refurbishmentList = new ArrayList<>();
        ClosedFacilityItem closedFacility;
        for (Facility item : refurbs) {

            if (isValidRefurbishOrPrivateEvent(item)) {
                ParkDetails facilityParkLocation = getFacilityParkLocation(item);

                // Facilities whose resolved park name or id is empty are dropped, for example when
                // even the resort fallback has no value.
                if (!TextUtils.isEmpty(facilityParkLocation.park) && !TextUtils.isEmpty(facilityParkLocation.parkId)) {
                    if(isTodayEvent){

                        closedFacility = new TodayClosedFacilityItem(facilityParkLocation.park,
                                                                     facilityParkLocation.parkId, item);

                    }else{
                        closedFacility = new ClosedFacilityItem(facilityParkLocation.park,
                                                                facilityParkLocation.parkId, item);
                    }
                    refurbishmentList.add(closedFacility);
                }
            }
        }
        Collections.sort(refurbishmentList, parkHoursFacilityItemComparator);
        return refurbishmentList;

    }

    /**
     * Lists facilities with private events on the date, sorted by park then name.
     */
    private List<ClosedFacilityItem> getPrivateEventsFacilities(Date date, boolean isTodayEvent){
        Set<String> facilityIds = new HashSet<>();
        Multimap<String, Schedule> schedulesMap = ArrayListMultimap.create();

        List<Schedule> privateEventsSchedules = schedulesRepository.findPrivateEvents(date);
        for (Schedule item : privateEventsSchedules) {
            facilityIds.add(item.getFacilityId());
            // Every schedule contributes its facility id, but only OPERATING ones are kept for
            // time ranges.
            if (Schedule.ScheduleType.OPERATING.equals(item.getType())) {
                schedulesMap.put(item.getFacilityId(), item);
            }
        }

        List<Facility> privateEvents = facilityDAO.findWithIdList(new ArrayList<>(facilityIds), false);
        List<ClosedFacilityItem> privateEventsList = new ArrayList<>();
        for (Facility item : privateEvents) {

            if (isValidRefurbishOrPrivateEvent(item)) {
                ParkDetails facilityParkLocation = getFacilityParkLocation(item);
                ClosedFacilityItem closedFacility;

                // Lookup is by exact facility id, matching the key taken from the schedule.
                Collection<Schedule> facilitySchedules = schedulesMap.get(item.getId());

                // With no OPERATING schedule, the facility still appears once; with some, it
                // appears once per such schedule whose formatted range is non-empty, so two
                // operating windows give two entries.
                if (facilitySchedules.isEmpty()) {
                    if(isTodayEvent){

                        closedFacility = new TodayClosedFacilityItem(facilityParkLocation.park,
                                                                     facilityParkLocation.parkId, item);

                    }else{
                        closedFacility = new ClosedFacilityItem(facilityParkLocation.park,
                                                                facilityParkLocation.parkId, item);
                    }
                    privateEventsList.add(closedFacility);
                } else {
                    for (Schedule scheduleForFacility : facilitySchedules) {
                        String startTime =
                                DateTimeUtil.formatDate12or24Hour(context, time, scheduleForFacility.getStartDate());
                        String endTime =
                                DateTimeUtil.formatDate12or24Hour(context, time, scheduleForFacility.getEndDate());

                        String timeRangeString = context.getString(R.string.time_dash_time, startTime, endTime);
                        if (!timeRangeString.isEmpty()) {
                            if(isTodayEvent){
                                closedFacility = new TodayClosedFacilityItem(facilityParkLocation.park,
                                                                             facilityParkLocation.parkId, item);
                            }else{
                                closedFacility = new ClosedFacilityItem(facilityParkLocation.park,
                                                                        facilityParkLocation.parkId, item);
                            }

                            privateEventsList.add(closedFacility);

                        }
                    }
                }
            }
        }
        Collections.sort(privateEventsList, parkHoursFacilityItemComparator);
        return privateEventsList;
    }

    /**
     * Skips facilities that are neither ENTERTAINMENT nor EVENTS, or that have neither a theme
     * park nor an entertainment venue ancestor name, then sorts the rest with the park comparator.
     */
    private List<TodayItem> convertEvents(List<Facility> entertainmentEvents, SchedulesEvent schedulesEvent,
                                          String eventType)
    {
        List<TodayItem> todayEvents = new ArrayList<>();
        for (Facility facility : entertainmentEvents) {
            if ((facility.getType() == Facility.FacilityDataType.ENTERTAINMENT
                    || facility.getType() == Facility.FacilityDataType.EVENTS)) {
                if ((!TextUtils.isEmpty(facility.getAncestorThemePark()) ||
                        !TextUtils.isEmpty(facility.getAncestorEntertainmentVenue())))
                {
                    TodayItem.Builder builder = new TodayItem.Builder(facility, context, time);
                    builder.schedulesEvent = schedulesEvent;
                    builder.eventType = eventType;
                    todayEvents.add(new TodayItem(builder, (byte) 0));
                }
            }
        }

        Collections.sort(todayEvents, parkHoursFacilityItemComparator);
        return todayEvents;
    }

    /**
     * Excludes container and service types (theme parks, lands, venues, guest services, spas) so
     * only individual attractions and the like are listed as closed.
     */
    private static boolean isValidRefurbishOrPrivateEvent(Facility item) {
        return !Facility.FacilityDataType.THEME_PARK.equals(item.getType()) &&
                !Facility.FacilityDataType.LAND.equals(item.getType()) &&
                !Facility.FacilityDataType.ENTERTAINMENT_VENUE.equals(item.getType()) &&
                !Facility.FacilityDataType.GUEST_SERVICES.equals(item.getType()) &&
                !Facility.FacilityDataType.SPAS.equals(item.getType());
    }

    /**
     * Example: a facility with no theme park id but an entertainment venue id resolves to that
     * venue's id and name; the id check decides the branch, while the name comes from the matching
     * ancestor.
     */
    private ParkDetails getFacilityParkLocation(Facility facility) {

        String parkId;
        String parkName;

        if (!TextUtils.isEmpty(facility.getAncestorThemeParkId())) {
            parkId = facility.getAncestorThemeParkId();
            parkName = facility.getAncestorThemePark();
        } else if (!TextUtils.isEmpty(facility.getAncestorEntertainmentVenueId())) {
            parkId = facility.getAncestorEntertainmentVenueId();
            parkName = facility.getAncestorEntertainmentVenue();
        }
        // fall back to the water park, then to the resort
        else if (!TextUtils.isEmpty(facility.getAncestorWaterParkId())) {
            parkId = facility.getAncestorWaterParkId();
            parkName = facility.getAncestorWaterPark();
        } else {
            parkId = facility.getAncestorResortId();
            parkName = facility.getAncestorResort();
        }

        return new ParkDetails(parkName, parkId);
    }

    /**
     * Pairs a resolved park name with its id for the closed facility items.
     */
    private final class ParkDetails {
        String park;
        String parkId;

        public ParkDetails(String park, String parkId) {
            this.park = park;
            this.parkId = parkId;
        }
    }
}
