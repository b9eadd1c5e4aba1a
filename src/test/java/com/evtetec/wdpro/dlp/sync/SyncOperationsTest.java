package com.evtetec.wdpro.dlp.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.SyncResult;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.sync.SyncAdapter;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.dlp.DLPApplication;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's sync operations run by the sync adapter against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SyncOperationsTest.App.class)
public class SyncOperationsTest {

    /** The application without its graph, which these operations do not need. */
    public static final class App extends DLPApplication {
        @Override
        public void onCreate() {
        }
    }

    private final DLPApplication app = (DLPApplication) RuntimeEnvironment.getApplication();
    private final DisneyLocale locale = new DisneyLocale("en", "ie");
    private final Time time = new Time(TimeZone.getTimeZone("Europe/Paris"), Locale.US);
    private StubServer server;
    private DisneySqliteOpenHelper helper;

    @SuppressWarnings("unchecked")
    private static <T> T idle(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

    @After
    public void tearDown() {
        server.stop();
        helper.close();
    }

    @Test
    public void foregroundSyncFetchesFacilitiesAndSchedulesOnceTheDatabaseIsInstalled() throws Exception {
        server = StubServer.start(0);
        final String base = server.getBaseUrl();
        AuthEnvironment authEnvironment = new AuthEnvironment() {
            public String getAuthzServiceUrl() {
                return base + "/authz";
            }

            public String getAuthzClientId() {
                return "TEST-CLIENT";
            }
        };
        FacilityEnvironment environment = new FacilityEnvironment() {
            public String getServiceBaseUrl() {
                return base;
            }

            public String getSite() {
                return "dlp";
            }
        };
        AuthConfig config = new AuthConfig("com.evtetec.test", "Guest", false);
        AuthenticatorListener listener = idle(AuthenticatorListener.class);
        CrashHelper crashHelper = idle(CrashHelper.class);
        AuthenticationAnalyticsHelper analytics = new AuthenticationAnalyticsHelper(crashHelper);
        HttpApiClient httpApiClient = new HttpApiClient(new OkHttpClientAdapter(new OkHttpClient()), null,
                new Decoder.GsonDecoder(new DefaultModelValidator()));
        AuthenticationManager manager = new AuthenticationManager(app,
                new DisneyAccountManager(app, config, listener, analytics), authEnvironment,
                new AuthenticationApiClient(httpApiClient, authEnvironment, config), listener,
                (profile, swid) -> profile, analytics);
        OAuthApiClient client = new OAuthApiClient(manager, httpApiClient, config);
        // a helper that an earlier test left would still point at that test's files
        Field instance = DisneySqliteOpenHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        helper = DisneySqliteOpenHelper.getInstance(app, locale);
        DisneyAndroidSqliteOpenHelper database = new DisneyAndroidSqliteOpenHelper(helper);
        FacilityUpdateDAO dao = new FacilityUpdateDAO(database, null, crashHelper,
                () -> FacilityServicesConfiguration.CoordinateSystemType.WGS);
        SyncOperations operations = new SyncOperations(
                new FacilityDeltaApiClientImpl(client, dao, new FacilityDeltaDecoder(dao, null, crashHelper), environment, locale),
                time,
                new ScheduleApiStreamClientImpl(client, new ScheduleParserHandlerImpl(new ScheduleUpdateDAO(database),
                        new MealPeriodUpdateDAO(database, time), time), environment, time, locale),
                app);
        SyncAdapter adapter = new SyncAdapter(app, operations);
        Bundle foreground = new Bundle();
        foreground.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        foreground.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        Account account = new Account("Guest", "com.evtetec.test");
        SQLiteDatabase db = helper.getReadableDatabase();

        app.databaseInitialized = false;
        adapter.onPerformSync(account, foreground, "com.evtetec.wdpro.dlp.sync", null, new SyncResult());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "Facilities"));

        app.databaseInitialized = true;
        SyncResult result = new SyncResult();
        adapter.onPerformSync(account, foreground, "com.evtetec.wdpro.dlp.sync", null, result);
        assertEquals(0, result.stats.numIoExceptions);
        // the stand-in's thirteen facilities and the guest service's virtual location, and the schedules
        assertEquals(14, DatabaseUtils.queryNumEntries(db, "Facilities"));
        assertTrue(DatabaseUtils.queryNumEntries(db, "Schedules") > 0);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "TempSchedules"));
    }
}
