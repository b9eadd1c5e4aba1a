/*
 * Drives the explorer-service clients against StubSession's server and checks what they write into
 * the facility database. The clients cover the facility delta, the schedule stream and its meal
 * periods, wait times and search. setUp gives each test a fresh session and a fresh per-locale
 * database, and tearDown stops the session and deletes the database file. Schedule and search
 * resolve against stored facilities, so their tests first call syncFacilities. That method posts
 * the held cache ids the way the foreground sync does.
 */
package com.evtetec.wdpro.facility.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.dao.MealPeriodDAO;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.DefaultModelValidator;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.service.business.StubSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The explorer-service clients against the stand-in server, writing into the facility database as
 * the app's sync operations and finder do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExplorerServiceTest {

	/**
	 * Every request's destination path segment. PARK and RESTAURANT are facility ids compared with
	 * stored rows.
	 */
	private static final String DESTINATION = "dlp;entityType=destination";
	private static final String PARK = "P1;entityType=theme-park;destination=dlp";
	private static final String RESTAURANT = "P1RR01;entityType=restaurant;destination=dlp";

	/**
	 * Robolectric's application context. The database file is created and deleted through it.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The region goes into the facility request as a parameter. The locale also picks the database
	 * instance that DisneySqliteOpenHelper.getInstance returns.
	 */
	private final DisneyLocale locale = new DisneyLocale("en", "ie");
	/**
	 * The resort's zone: date strings, day offsets and the 10:00 check below are all computed in
	 * it, matching the Time the DAOs are given.
	 */
	private final Time time = new Time(TimeZone.getTimeZone("Europe/Paris"), Locale.US);
	/** Any exception the clients only log fails the test. */
	private final CrashHelper crashHelper = StubSession.FAIL_ON_LOGGED;

	/**
	 * Owns the HTTP client and the facility environment, and is stopped in tearDown.
	 */
	private StubSession session;
	private OAuthApiClient client;
	private FacilityEnvironment environment;
	/**
	 * The per-locale database instance. The update DAOs reach it through the wrapper in database.
	 */
	private DisneySqliteOpenHelper helper;
	private DisneyAndroidSqliteOpenHelper database;

	@Before
	public void setUp() throws Exception {
		// the app's client: OkHttp, and the decoder that rejects models with missing fields
		session = new StubSession(crashHelper, new Decoder.GsonDecoder(new DefaultModelValidator()));
		client = session.oAuthApiClient;
		environment = session.facilityEnvironment();
		// Forgotten before getInstance so that this test doesn't get the instance of an earlier
		// test.
		LaunchedApp.forgetDatabase();
		helper = DisneySqliteOpenHelper.getInstance(context, locale);
		database = new DisneyAndroidSqliteOpenHelper(helper);
	}

	@After
	public void tearDown() {
		// The server is stopped first. Then the helper is closed before its file is deleted, so
		// the next setUp opens an empty database.
		session.stop();
		helper.close();
		context.deleteDatabase(helper.getDatabaseName());
	}

	/**
	 * What the foreground facility sync does: post the cache ids of the facilities held and let
	 * the delta decoder apply the answer.
	 */
	private void syncFacilities() throws IOException {
		// The coordinate system is fixed to WGS, so coordinates are stored as the server sends
		// them.
		FacilityUpdateDAO dao = new FacilityUpdateDAO(database, null, crashHelper,
				() -> FacilityServicesConfiguration.CoordinateSystemType.WGS);
		// Built only so the request below can reuse its HTTP client, environment, locale and delta
		// decoder.
		FacilityDeltaApiClientImpl apiClient = new FacilityDeltaApiClientImpl(client, dao,
				new FacilityDeltaDecoder(dao, null, crashHelper), environment, locale);
		// Form body of the shape "id=A&id=B&", with a trailing ampersand. On a first sync the
		// table is empty, so the body is empty, and the answer adds all fourteen rows.
		StringBuilder body = new StringBuilder();
		try (Cursor cursor = helper.getReadableDatabase()
				.rawQuery("select alternate_identifier from Facilities where ancestor_facility IS NULL", null)) {
			while (cursor.moveToNext()) {
				body.append("id=").append(cursor.getString(0)).append("&");
			}
		}
		// Posts to base/explorer-service/public/destinations/<DESTINATION>/facilities?region=ie.
		// The result type is Void because the decoder writes the answer straight into the tables.
		apiClient.httpApiClient.post(apiClient.environment.getServiceBaseUrl(), Void.class)
				.withPublicAuthentication()
				.appendEncodedPath("explorer-service/public/destinations")
				.appendEncodedPath(DESTINATION)
				.appendEncodedPath("facilities")
				.withParam("region", apiClient.locale.region)
				.acceptsJson()
				.withBody(body.toString())
				.withResponseDecoder(apiClient.facilityDeltaDecoder)
				.execute();
	}

	@Test
	public void deltaSyncFillsTheTablesAndALaterDeltaUpdatesAndRemoves() throws Exception {
		// The first sync starts from an empty table, so the whole set arrives as additions.
		syncFacilities();
		FacilityDAO facilities = new FacilityDAO(helper);
		SQLiteDatabase db = helper.getWritableDatabase();
		// thirteen facilities and the guest service's virtual location
		assertEquals(14, DatabaseUtils.queryNumEntries(db, "Facilities"));
		assertEquals("Star Park", facilities.findWithId(PARK).getName());
		assertEquals("77700", facilities.findAddressByFacilityId("H01;entityType=resort;destination=dlp").getPostalCode());
		assertEquals(1, facilities.findAllFacetsPerCategoryByFacilityType(Facility.FacilityDataType.ATTRACTIONS).size());
		assertEquals(2, facilities.findAllFacetsPerCategoryByFacilityType(Facility.FacilityDataType.DINING).size());

		// since then the back end retired a ride the app holds, and the app's copy of the diner aged
		ContentValues retired = new ContentValues();
		retired.put("id", "P1AA99;entityType=Attraction;destination=dlp");
		retired.put("name", "Old Ride");
		retired.put("type", "Attraction");
		retired.put("alternate_identifier", "P1AA99;entityType=Attraction;destination=dlp;v=1");
		db.insert("Facilities", null, retired);
		// Changing the restaurant's alternate_identifier to v=0 makes the posted cache id stale,
		// so the server sends the diner again and its name is restored.
		ContentValues aged = new ContentValues();
		aged.put("name", "Old Diner");
		aged.put("alternate_identifier", RESTAURANT + ";v=0");
		db.update("Facilities", aged, "id = ?", new String[] {RESTAURANT});

		syncFacilities();
		assertNull(facilities.findWithId("P1AA99;entityType=Attraction;destination=dlp"));
		assertEquals("Comet Diner", facilities.findWithId(RESTAURANT).getName());
		// Back to fourteen: one row was removed and none were added.
		assertEquals(14, DatabaseUtils.queryNumEntries(db, "Facilities"));
	}

	@Test
	public void scheduleSyncSwapsTempSchedulesIntoSchedulesAndUpdatesMealPeriods() throws Exception {
		syncFacilities();
		// The requested range runs from today to six days on, as yyyy-MM-dd strings in the Paris
		// zone.
		Date today = new Date();
		String start = time.createFormatter("yyyy-MM-dd").format(today);
		String end = time.createFormatter("yyyy-MM-dd").format(day(6));
		// left by an earlier sync: an event inside the range, which is gone now, and one after it
		insertPrivateEvent(day(2));
		insertPrivateEvent(day(30));
		// Parsed schedules pass through TempSchedules. The empty TempSchedules after the call
		// shows they were moved into Schedules.
		ScheduleParserHandlerImpl handler = new ScheduleParserHandlerImpl(new ScheduleUpdateDAO(database),
				new MealPeriodUpdateDAO(database, time), time);
		ScheduleApiClient scheduleApiClient = new ScheduleApiStreamClientImpl(client, handler, environment, time, locale);

		scheduleApiClient.retrieveSchedules(DESTINATION, "theme-park,Attraction,restaurant", start, end);

		assertEquals(0, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "TempSchedules"));
		ScheduleDAO schedules = new ScheduleDAO(helper, time);
		assertTrue(schedules.findPrivateEvents(day(2)).isEmpty());
		assertEquals(1, schedules.findPrivateEvents(day(30)).size());
		Schedule opening = null;
		// Keeps the last OPERATING entry among day 3's park hours.
		for (Schedule schedule : schedules.findParkHours(day(3))) {
			if (schedule.getType() == Schedule.ScheduleType.OPERATING) {
				opening = schedule;
			}
		}
		// Day 3 at exactly 10:00:00.000 in Paris time, compared with the stored start time in
		// milliseconds.
		Calendar tenAm = Calendar.getInstance(time.timezone);
		tenAm.setTime(day(3));
		tenAm.set(Calendar.HOUR_OF_DAY, 10);
		tenAm.set(Calendar.MINUTE, 0);
		tenAm.set(Calendar.SECOND, 0);
		tenAm.set(Calendar.MILLISECOND, 0);
		assertEquals(PARK, opening.getFacilityId());
		assertEquals(tenAm.getTimeInMillis(), opening.getStartDate());

		// the lunch period the delta brought gets the range's days, once each even on a second sync
		scheduleApiClient.retrieveSchedules(DESTINATION, "theme-park,Attraction,restaurant", start, end);
		Calendar lunchDay = Calendar.getInstance(time.timezone);
		lunchDay.setTime(day(4));
		List<MealPeriod> lunches = new MealPeriodDAO(helper, time).findByFacilityIdAndDate(RESTAURANT, lunchDay);
		assertEquals(1, lunches.size());
		assertEquals("Lunch", lunches.get(0).getMealType());
		assertEquals(1, schedules.findPrivateEvents(day(30)).size());
	}

	/**
	 * Adds whole days to the current moment, so the time of day is kept; day(0) is now.
	 */
	private Date day(int fromToday) {
		return time.addToDate(new Date(), Calendar.DAY_OF_MONTH, fromToday);
	}

	/**
	 * A closed-for-private-event row for the park, lasting one hour (3 600 000 ms) from the given
	 * moment.
	 */
	private void insertPrivateEvent(Date date) {
		ContentValues values = new ContentValues();
		values.put("facilityId", PARK);
		values.put("type", Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT.getType());
		values.put("date", time.createFormatter("yyyy-MM-dd").format(date));
		values.put("startTime", date.getTime());
		values.put("endTime", date.getTime() + 3600_000L);
		helper.getWritableDatabase().insert("Schedules", null, values);
	}

	@Test
	public void waitTimesDecodeIntoTheStatusesTheFinderShows() throws Exception {
		FacilityStatusRepositoryImpl repository = new FacilityStatusRepositoryImpl(client, environment, locale);
		Result<WaitTimeInfo> result = repository.retrieveWaitTimesForDestination(DESTINATION);

		assertTrue(result.isSuccess());
		// Keyed by facility id. If an id appeared twice, the later entry would win.
		Map<String, WaitTimeInfo> byId = new HashMap<>();
		for (WaitTimeInfo info : result) {
			byId.put(info.getFacilityId(), info);
		}
		WaitTimeInfo coaster = byId.get("P1AA01;entityType=Attraction;destination=dlp");
		assertTrue(coaster.isOperating());
		assertEquals("25", coaster.getDisplayableWaitTime());
		assertTrue(coaster.isSingleRider());
		assertTrue(coaster.isFastPassAvailable());
		assertFalse(coaster.getFastPassStart().isEmpty());
		WaitTimeInfo swings = byId.get("P1AA02;entityType=Attraction;destination=dlp");
		// A ride that is down shows an empty wait time instead of a number.
		assertTrue(swings.isDown());
		assertEquals("", swings.getDisplayableWaitTime());
		assertFalse(swings.isFastPassAvailable());
		WaitTimeInfo show = byId.get("P1ES01;entityType=Entertainment;destination=dlp");
		// A show on a times guide counts as a status but is not displayable.
		assertTrue(show.isTimesGuide());
		assertFalse(show.isDisplayable());

		// A destination the server doesn't know must surface as an UnSuccessStatusException
		// carrying 404, not as an empty result.
		try {
			repository.retrieveWaitTimesForDestination("elsewhere;entityType=destination");
			fail("unknown destination answered");
		} catch (UnSuccessStatusException e) {
			assertEquals(404, e.statusCode);
		}
	}

	@Test
	public void searchResolvesIdsInRelevanceOrderAndDropsFacilitiesWithoutCoordinates() throws Exception {
		syncFacilities();
		// The search answers ids, which are resolved through FacilityDAO, so only facilities
		// stored by the sync can come back.
		FacilitySearchApiClient search = new FacilitySearchApiClientImpl(client, new FacilityDAO(helper), environment, locale);

		// The order is the server's relevance order, not alphabetical order.
		assertEquals(Arrays.asList("Star Hotel", "Star Park", "Shooting Star Show"), names(search.search(DESTINATION, "star")));
		// the guest service itself has no position: its virtual location stands at its rank
		assertEquals(Arrays.asList("Restrooms by the gate"), names(search.search(DESTINATION, "gate")));
	}

	/**
	 * Collects names in list order, so the assertions also check ranking.
	 */
	private static List<String> names(List<Facility> facilities) {
		List<String> names = new ArrayList<>();
		for (Facility facility : facilities) {
			names.add(facility.getName());
		}
		return names;
	}
}
