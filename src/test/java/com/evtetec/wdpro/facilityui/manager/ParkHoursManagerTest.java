/*
 * Runs ParkHoursManagerImpl over a SyncedDatabase built with argument 6, checking the hours,
 * refurbishments and private events for chosen dates and today's calendar with and without a
 * location filter. setUp configures one park-hours tab, no parks to filter, PARK alone in the sort
 * order, and one ParkHourEntry for it, so tests read the first parkHours element as that park.
 * Dates come from the database's day and next helpers, so they follow its time zone.
 */
package com.evtetec.wdpro.facilityui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.WayfindingFacilityConfig;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHourItem;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHoursFacilityItem;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayClosedFacilityItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The park hours and today tabs' lookups through ParkHoursManagerImpl, over the schedules a week's
 * sync brought from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParkHoursManagerTest {

	/**
	 * Used both as the sort order and as the facility id of the only ParkHourEntry, so the park
	 * appears in the results.
	 */
	private static final String PARK = "P1;entityType=theme-park;destination=dlp";

	private final Context context = RuntimeEnvironment.getApplication();
	private SyncedDatabase database;
	private ParkHoursManagerImpl manager;

	@Before
	public void setUp() throws Exception {
		// The argument 6 is passed through to SyncedDatabase as it stands.
		database = new SyncedDatabase(context, 6);
		ParkHoursConfig.Builder builder = new ParkHoursConfig.Builder();
		// An empty list means no park is filtered out, and PARK is first in the sort order.
		builder.parksToFilter = Collections.emptyList();
		builder.parksSortOrder = Arrays.asList(PARK);
		builder.parkHoursTabs.add(ParkHoursConfig.ParkHourTabType.PARK_HOURS_TAB);
		final ParkHoursConfig parkHoursConfig = new ParkHoursConfig(builder, (byte) 0);
		FacilityConfig facilityConfig = new FacilityConfig() {
			public String getDestination() {
				return SyncedDatabase.DESTINATION;
			}

			public Set<FacilityType> getFacilityTypesWithWaitTime() {
				return Collections.emptySet();
			}

			public ParkHoursConfig getParkHoursConfig() {
				return parkHoursConfig;
			}

			public WayfindingFacilityConfig getWayfindingFacilityConfig() {
				return null;
			}

			public boolean isMobileOrderDinePlansEnabled() {
				return false;
			}
		};
		// A single entry; the icon and name resources only fill the required methods.
		ParkHourEntry park = new ParkHourEntry() {
			public int getIconResourceId() {
				return R.drawable.icon_attractions_blue_bg;
			}

			public int getNameResourceId() {
				return R.string.park_hours_tab;
			}

			public String getFacilityId() {
				return PARK;
			}
		};
		// The FacilityDAO and ScheduleDAO share the database's helper, and its time is used for
		// both schedule reading and formatting.
		manager = new ParkHoursManagerImpl(context, new FacilityDAO(database.helper),
				new ScheduleDAO(database.helper, database.time), database.time, Arrays.asList(park), facilityConfig);
	}

	@After
	public void tearDown() {
		database.close();
	}

	/**
	 * Reads each item's facility name and keeps the order, so the assertions check the order of
	 * the refurbishment and event lists.
	 */
	private static List<String> names(List<? extends ParkHoursFacilityItem> items) {
		List<String> names = new ArrayList<>();
		for (ParkHoursFacilityItem item : items) {
			names.add(item.getFacility().getName());
		}
		return names;
	}

	@Test
	public void aChosenDateGivesTheParksHoursAndTheFacilitiesClosedThatDay() {
		// database.next gives the next Tuesday within the synced days, so the result depends on
		// the synced data and not on today's date.
		ParkHoursManager.ParkHoursEvent tuesday = manager.fetchParkHoursInformation(database.next(Calendar.TUESDAY));
		assertTrue(tuesday.isSuccess());
		ParkHourItem park = tuesday.parkHours.get(0);
		assertEquals("10:00 AM to 10:00 PM", park.openHours);
		// Tuesday has no extra hours, while Saturday below has one extra-hours range before
		// opening.
		assertTrue(park.extraHours.isEmpty());
		// the boutique's long refurbishment and the swings' weekly one, the shop booked for an event
		assertEquals(Arrays.asList("Moon Boutique", "Moon Swings"), names(tuesday.refurbs));
		assertEquals("Star Park", tuesday.refurbs.get(0).getPark());
		assertEquals(Arrays.asList("Rocket Shop"), names(tuesday.privateEvents));

		ParkHoursManager.ParkHoursEvent saturday = manager.fetchParkHoursInformation(database.next(Calendar.SATURDAY));
		assertEquals("10:00 AM to 10:00 PM", saturday.parkHours.get(0).openHours);
		assertEquals(Arrays.asList("8:30 AM to 10:00 AM"), saturday.parkHours.get(0).extraHours);
		// On Saturday only the boutique stays in refurbishment; the swings' closure falls on
		// Tuesday only.
		assertEquals(Arrays.asList("Moon Boutique"), names(saturday.refurbs));
		assertTrue(saturday.privateEvents.isEmpty());

		// past the synced days nothing is known
		ParkHoursManager.ParkHoursEvent later = manager.fetchParkHoursInformation(database.day(30));
		// Thirty days ahead, park hours still return an entry, with the text "Schedule
		// unavailable" instead of an empty list.
		assertEquals("Schedule unavailable", later.parkHours.get(0).openHours);
		assertTrue(later.refurbs.isEmpty());
	}

	@Test
	public void todayGroupsTheEntertainmentOnTheScheduleAndALocationNarrowsIt() {
		// With a null filter the whole park's calendar for today is grouped by type.
		ParkHoursManager.TodayCalendarEvent today = manager.lookupTodayCalendar(null);
		assertTrue(today.isSuccess());
		assertEquals(Arrays.asList("Comet Parade"), names(today.parades));
		assertEquals(Arrays.asList("Night Sky Fireworks"), names(today.fireworks));
		assertEquals(Arrays.asList("Shooting Star Show"), names(today.shows));
		assertEquals("Star Park", today.parades.get(0).getPark());
		assertEquals("parades", today.parades.get(0).getType());
		assertTrue(names(today.refurbs).contains("Moon Boutique"));
		// Today's refurbishments come back as TodayClosedFacilityItem and not as the date-based
		// refurbishment items.
		assertTrue(today.refurbs.get(0) instanceof TodayClosedFacilityItem);

		// of these only the show and the swings stand in the land; the boutique is in the park alone
		FacilityFilter.Builder builder = new FacilityFilter.Builder();
		// The land's id is used as a location; items outside it, such as the park-wide boutique,
		// drop out of every group.
		builder.locations.add("P1LA;entityType=land;destination=dlp");
		ParkHoursManager.TodayCalendarEvent inLand = manager.lookupTodayCalendar(builder.build());
		assertEquals(Arrays.asList("Shooting Star Show"), names(inLand.shows));
		assertTrue(inLand.parades.isEmpty());
		assertTrue(inLand.fireworks.isEmpty());
		assertFalse(names(inLand.refurbs).contains("Moon Boutique"));
	}
}
