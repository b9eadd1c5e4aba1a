package com.evtetec.wdpro.facilityui.manager;

import android.accounts.Account;
import android.content.Context;

import com.evtetec.stub.server.StubServer;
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
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.DefaultModelValidator;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The facility database as the app's syncs fill it from the stand-in server: the facility delta,
 * then the destination's schedules for the service types SyncOperations asks for, from today on.
 */
public final class SyncedDatabase {

	static final String DESTINATION = "dlp;entityType=destination";

	final Time time = new Time(TimeZone.getTimeZone("Europe/Paris"), Locale.US);
	final DisneyLocale locale = new DisneyLocale("en", "ie");
	public final DisneySqliteOpenHelper helper;
	final OAuthApiClient client;
	final FacilityEnvironment environment;
	private final Context context;
	private final StubServer server;

	public SyncedDatabase(final Context context, int days) throws IOException {
		this(context);
		schedules("resort,theme-park,water-park,land,Entertainment-Venue,Attraction,Entertainment,Event,Spa,tour,"
				+ "recreation-activity,Recreation,restaurant,MerchandiseFacility", days);
	}

	/** The facility delta alone. */
	SyncedDatabase(final Context context) throws IOException {
		this.context = context;
		server = StubServer.start(0);
		// any exception the clients only log fails the test
		CrashHelper crashHelper = new CrashHelper() {
			public void init() {
			}

			public void logHandledException(Throwable e) {
				throw new AssertionError(e);
			}

			public void sendBreadcrumb(String label) {
			}

			public boolean recordCustomEvent(String eventType, String name, Map<String, Object> eventAttributes) {
				return true;
			}

			public void shutDown() {
			}
		};
		AuthEnvironment authEnvironment = new AuthEnvironment() {
			public String getAuthzServiceUrl() {
				return server.getBaseUrl() + "/authz";
			}

			public String getAuthzClientId() {
				return "TEST-CLIENT";
			}
		};
		environment = new FacilityEnvironment() {
			public String getServiceBaseUrl() {
				return server.getBaseUrl();
			}

			public String getSite() {
				return "dlp";
			}
		};
		AuthConfig config = new AuthConfig("com.evtetec.test", "Guest", false);
		AuthenticatorListener listener = new AuthenticatorListener() {
			public void onCreateAccount(Account account) {
			}

			public void showSignIn() {
			}
		};
		AuthenticationAnalyticsHelper analytics = new AuthenticationAnalyticsHelper(crashHelper);
		HttpApiClient httpApiClient = new HttpApiClient(new OkHttpClientAdapter(new OkHttpClient()), null,
				new Decoder.GsonDecoder(new DefaultModelValidator()));
		client = new OAuthApiClient(new AuthenticationManager(context,
				new DisneyAccountManager(context, config, listener, analytics), authEnvironment,
				new AuthenticationApiClient(httpApiClient, authEnvironment, config), listener,
				(profile, swid) -> profile, analytics), httpApiClient, config);

		LaunchedApp.forgetDatabase();
		helper = DisneySqliteOpenHelper.getInstance(context, locale);
		DisneyAndroidSqliteOpenHelper database = new DisneyAndroidSqliteOpenHelper(helper);
		FacilityUpdateDAO dao = new FacilityUpdateDAO(database, null, crashHelper,
				() -> FacilityServicesConfiguration.CoordinateSystemType.WGS);
		FacilityDeltaApiClientImpl delta = new FacilityDeltaApiClientImpl(client, dao,
				new FacilityDeltaDecoder(dao, null, crashHelper), environment, locale);
		delta.httpApiClient.post(environment.getServiceBaseUrl(), Void.class).withPublicAuthentication()
				.appendEncodedPath("explorer-service/public/destinations").appendEncodedPath(DESTINATION)
				.appendEncodedPath("facilities").withParam("region", locale.region).acceptsJson().withBody("")
				.withResponseDecoder(delta.facilityDeltaDecoder).execute();
	}

	/** The schedules of the facility types from today to the given day on. */
	void schedules(String types, int days) throws IOException {
		DisneyAndroidSqliteOpenHelper database = new DisneyAndroidSqliteOpenHelper(helper);
		new ScheduleApiStreamClientImpl(client, new ScheduleParserHandlerImpl(new ScheduleUpdateDAO(database),
				new MealPeriodUpdateDAO(database, time), time), environment, time, locale)
				.retrieveSchedules(DESTINATION, types, format(day(0)), format(day(days)));
	}

	Date day(int fromToday) {
		return time.addToDate(new Date(), Calendar.DAY_OF_MONTH, fromToday);
	}

	/** The first day from today on that falls on the given Calendar weekday. */
	Date next(int dayOfWeek) {
		Calendar calendar = Calendar.getInstance(time.timezone);
		while (calendar.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return calendar.getTime();
	}

	String format(Date date) {
		return time.createFormatter("yyyy-MM-dd").format(date);
	}

	public void close() {
		server.stop();
		helper.close();
		context.deleteDatabase(helper.getDatabaseName());
	}
}
