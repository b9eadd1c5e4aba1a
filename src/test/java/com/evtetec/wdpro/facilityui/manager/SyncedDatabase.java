/*
 * Builds a facility database by running the facility sync clients against the session's server.
 * The context constructor opens a helper and posts one facility-delta request, whose decoder
 * writes through a FacilityUpdateDAO. The public constructor then streams schedules for a fixed
 * list of types into schedule and meal-period DAOs over the same helper. One shared Time, in the
 * Paris zone, drives the day arithmetic and the yyyy-MM-dd dates the schedule request sends. close
 * must come last: it stops the session, closes the helper and deletes its database file.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.facility.business.FacilityDeltaApiClientImpl;
import com.evtetec.wdpro.facility.business.FacilityDeltaDecoder;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl;
import com.evtetec.wdpro.facility.business.ScheduleParserHandlerImpl;
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.DefaultModelValidator;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.service.business.StubSession;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The facility database as the app's syncs fill it from the stand-in server: the facility delta,
 * then the destination's schedules for the service types SyncOperations asks for, from today on.
 */
public final class SyncedDatabase {

	/**
	 * Used both as a path segment of the facility request and as the destination the schedule
	 * request names, so both syncs cover the same destination.
	 */
	static final String DESTINATION = "dlp;entityType=destination";

	/**
	 * Paris time zone with a US locale; day, next and format all work from it, so "today" is the
	 * Paris date, and the schedule parser and meal-period DAO get the same instance.
	 */
	final Time time = new Time(TimeZone.getTimeZone("Europe/Paris"), Locale.US);
	/**
	 * Its region is sent as the facility request's region parameter, and the helper is opened for
	 * this locale.
	 */
	final DisneyLocale locale = new DisneyLocale("en", "ie");
	public final DisneySqliteOpenHelper helper;
	final OAuthApiClient client;
	final FacilityEnvironment environment;
	private final Context context;
	private final StubSession session;

	public SyncedDatabase(final Context context, int days) throws IOException {
		this(context);
		// Runs only after this(context) has loaded the delta, over the same helper; the types go
		// as one comma-separated string. For example, days 7 asks from format(day(0)) to
		// format(day(7)).
		schedules("resort,theme-park,water-park,land,Entertainment-Venue,Attraction,Entertainment,Event,Spa,tour,"
				+ "recreation-activity,Recreation,restaurant,MerchandiseFacility", days);
	}

	/** The facility delta alone. */
	SyncedDatabase(final Context context) throws IOException {
		this.context = context;
		// any exception the clients only log fails the test
		CrashHelper crashHelper = StubSession.FAIL_ON_LOGGED;
		// This crashHelper also goes to the DAO and the decoder below, so errors they log during
		// the sync fail the test as well.
		session = new StubSession(crashHelper, new Decoder.GsonDecoder(new DefaultModelValidator()));
		client = session.oAuthApiClient;
		environment = session.facilityEnvironment();

		LaunchedApp.forgetDatabase();
		helper = DisneySqliteOpenHelper.getInstance(context, locale);
		DisneyAndroidSqliteOpenHelper database = new DisneyAndroidSqliteOpenHelper(helper);
		// The DAO gets a fixed WGS coordinate type. The decoder below is built over the same DAO,
		// which is how decoded facilities reach the database.
		FacilityUpdateDAO dao = new FacilityUpdateDAO(database, null, crashHelper,
				() -> FacilityServicesConfiguration.CoordinateSystemType.WGS);
		FacilityDeltaApiClientImpl delta = new FacilityDeltaApiClientImpl(client, dao,
				new FacilityDeltaDecoder(dao, null, crashHelper), environment, locale);
		// The Void response type means the result matters only through the decoder, which does its
		// work while execute runs. The body is empty and the request uses public authentication;
		// an IOException from it leaves the constructor unfinished.
		delta.httpApiClient.post(environment.getServiceBaseUrl(), Void.class).withPublicAuthentication()
				.appendEncodedPath("explorer-service/public/destinations").appendEncodedPath(DESTINATION)
				.appendEncodedPath("facilities").withParam("region", locale.region).acceptsJson().withBody("")
				.withResponseDecoder(delta.facilityDeltaDecoder).execute();
	}

	/** The schedules of the facility types from today to the given day on. */
	void schedules(String types, int days) throws IOException {
		// A new wrapper over the shared helper, so schedules land in the same database the delta
		// filled.
		DisneyAndroidSqliteOpenHelper database = new DisneyAndroidSqliteOpenHelper(helper);
		new ScheduleApiStreamClientImpl(client, new ScheduleParserHandlerImpl(new ScheduleUpdateDAO(database),
				new MealPeriodUpdateDAO(database, time), time), environment, time, locale)
				.retrieveSchedules(DESTINATION, types, format(day(0)), format(day(days)));
	}

	Date day(int fromToday) {
		// Counts from the current moment, so the returned date keeps the current time of day.
		return time.addToDate(new Date(), Calendar.DAY_OF_MONTH, fromToday);
	}

	/** The first day from today on that falls on the given Calendar weekday. */
	Date next(int dayOfWeek) {
		Calendar calendar = Calendar.getInstance(time.timezone);
		// dayOfWeek must be a Calendar weekday constant, 1 to 7, or the loop does not end. When
		// today already matches, the result is today at the current time; otherwise at most six
		// steps are taken, e.g. a Wednesday asked for SATURDAY steps three days.
		while (calendar.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return calendar.getTime();
	}

	String format(Date date) {
		// The date strings the schedule request sends take this form: four-digit year, then
		// two-digit month and day, joined by hyphens.
		return time.createFormatter("yyyy-MM-dd").format(date);
	}

	/**
	 * Order matters: the session stops serving first, and the file is deleted only after the
	 * helper has closed it, by the name the helper reports.
	 */
	public void close() {
		session.stop();
		helper.close();
		context.deleteDatabase(helper.getDatabaseName());
	}
}
