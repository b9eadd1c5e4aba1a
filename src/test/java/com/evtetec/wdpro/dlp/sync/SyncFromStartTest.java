package com.evtetec.wdpro.dlp.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.dlp.R;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The syncs that the app requests for its account once the finder shows, run by the
 * sync adapter service that the manifest registers, as the system's sync manager runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncFromStartTest extends LaunchedApp {

    /**
     * Binds the manifest's sync adapter service and runs one sync to its end, as the system does: a
     * sync answered "already in progress" (the last one's thread has called onFinished but not yet
     * left the adapter) did not run, so it is started again.
     */
    private static SyncResult sync(DLPApplication app, Account account, Bundle extras) throws Exception {
        Intent intent = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
        ServiceInfo info = app.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo;
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.buildService(
                Class.forName(info.name).asSubclass(android.app.Service.class), intent).create().get().onBind(intent));
        final SyncResult[] result = new SyncResult[1];
        do {
            if (result[0] != null) {
                Thread.sleep(50);
            }
            final CountDownLatch finished = new CountDownLatch(1);
            ShadowBinder.setCallingUid(Process.SYSTEM_UID);
            adapter.startSync(new ISyncContext.Stub() {
                @Override
                public void sendHeartbeat() {
                }

                @Override
                public void onFinished(SyncResult syncResult) {
                    result[0] = syncResult;
                    finished.countDown();
                }
            }, app.appConfiguration.getContentAuthority(), account, extras);
            assertTrue(finished.await(60, TimeUnit.SECONDS));
            ShadowBinder.reset();
        } while (result[0].syncAlreadyInProgress);
        return result[0];
    }

    private static long count(SQLiteDatabase db, String sql, String... args) {
        return DatabaseUtils.longForQuery(db, sql, args);
    }

    @Test
    public void theForegroundSyncFetchesTheFacilitiesAndSchedulesAndIsForcedFromTheSettings() throws Exception {
        FinderActivity finder = LaunchedApp.finder();
        DLPApplication app = (DLPApplication) finder.getApplication();
        String authority = app.appConfiguration.getContentAuthority();
        Account account = AccountManager.get(app).getAccountsByType(app.appConfiguration.getAccountType())[0];
        Bundle requested = ShadowContentResolver.getStatus(account, authority).syncExtras;
        assertTrue(requested.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL) && requested.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED));
        SQLiteDatabase db = DisneySqliteOpenHelper.getInstance(app, new DisneyLocale(app.getString(R.string.environment_language),
                app.getString(R.string.environment_region))).getReadableDatabase();
        assertEquals(0, count(db, "select count(*) from Facilities"));

        // until the bundled database is installed, the sync leaves it alone
        app.databaseInitialized = false;
        sync(app, account, requested);
        assertEquals(0, count(db, "select count(*) from Facilities"));
        app.databaseInitialized = true;

        SyncResult result = sync(app, account, requested);
        assertEquals(0, result.stats.numIoExceptions);
        // The stand-in's thirteen facilities and the guest service's virtual location
        assertEquals(14, count(db, "select count(*) from Facilities"));
        // Schedules and meal periods from today to 90 days on, in the resort's time zone
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Paris"));
        try (Cursor range = db.rawQuery("select min(date), max(date) from Schedules", null)) {
            range.moveToFirst();
            assertEquals(today.toString(), range.getString(0));
            assertEquals(today.plusDays(90).toString(), range.getString(1));
        }
        assertTrue(count(db, "select count(*) from MealPeriods where date = ?", today.toString()) > 0);
        assertEquals(0, count(db, "select count(*) from TempSchedules"));

        // Within 180 minutes a foreground sync leaves the facilities alone, a force sync does not
        db.execSQL("delete from Facilities");
        sync(app, account, requested);
        assertEquals(0, count(db, "select count(*) from Facilities"));
        AboutActivity about = (AboutActivity) LaunchedApp.open(AboutActivity.createIntent(finder));
        for (int tap = 0; tap < 10; tap++) {
            about.findViewById(com.evtetec.wdpro.park.R.id.about_logo).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Preference forceSync = ((PreferenceFragment) about.getFragmentManager()
                .findFragmentById(com.evtetec.wdpro.park.R.id.fragment_container)).findPreference("force_sync");
        forceSync.getOnPreferenceClickListener().onPreferenceClick(forceSync);
        Bundle forced = ShadowContentResolver.getStatus(account, authority).syncExtras;
        assertTrue(forced.getBoolean("forceBackground"));
        assertEquals(0, sync(app, account, forced).stats.numIoExceptions);
        assertEquals(14, count(db, "select count(*) from Facilities"));
    }
}
