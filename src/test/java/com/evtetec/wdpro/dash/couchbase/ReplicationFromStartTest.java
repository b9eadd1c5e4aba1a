/*
 * Launches the app under Robolectric after registering a Database, pointed at the test server, in
 * the DBManager held by the park library's lifecycle callbacks. It then checks that the pull
 * replicator is running and idle while an activity is in the foreground. The replicator stops once
 * every started activity has been paused and stopped. On relaunch it is replaced by a new
 * replicator that reaches idle again.
 */
package com.evtetec.wdpro.dash.couchbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.couchbase.lite.replicator.Replication;
import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.park.settings.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pull replication of each database the app holds runs while the app is in the
 * foreground and stops when it goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplicationFromStartTest extends LaunchedApp {

    /** The activities that are started, as the system would stop them when the user leaves. */
    private static final class Started implements Application.ActivityLifecycleCallbacks {
        /**
         * Activities are added in start order; onActivityStopped removes each one, so the list
         * holds only activities that are still started.
         */
        final List<Activity> activities = new ArrayList<>();

        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityStarted(Activity activity) {
            activities.add(activity);
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
            activities.remove(activity);
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        /**
         * The loop walks a copy because callActivityOnStop triggers onActivityStopped, which
         * removes from the list itself; iterating the live ArrayList would throw
         * ConcurrentModificationException.
         */
        void leave() {
            for (Activity activity : new ArrayList<>(activities)) {
                // Each activity is paused before it is stopped, the order the system uses when the
                // user leaves the app.
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
            }
        }
    }

    @Test
    public void theAppsDatabasesReplicateOnlyWhileTheAppIsInTheForeground() throws Exception {
        DLPApplication app = (DLPApplication) RuntimeEnvironment.getApplication();
        Database.Builder builder = new Database.Builder();
        builder.dbName = "parks";
        builder.channels = Collections.singletonList(DatabaseTest.channel("facilities", true));
        builder.language = "en";
        builder.region = "fr";
        builder.continuousReplication = true;
        builder.environment = new CouchBaseEnvironment() {
            public String getSyncGatewayDBSuffix() {
                return "";
            }

            public String getSyncGatewayUrl() {
                // server is inherited from LaunchedApp, so replication pulls from the test's own
                // server under /parks.
                return server.getBaseUrl() + "/parks";
            }

            public String getSyncGatewayUser() {
                return null;
            }

            public String getSyncGatewayPass() {
                return null;
            }
        };
        Database database = new Database(builder, new com.couchbase.lite.Database("parks"));
        // the graph's database manager, which the lifecycle callbacks hold
        Field databases = app.getParkLibComponent().getActivityLifecycleCallbacks().getClass().getDeclaredField("dbManager");
        databases.setAccessible(true);
        ((DBManager) databases.get(app.getParkLibComponent().getActivityLifecycleCallbacks())).databases.put("parks", database);
        Started started = new Started();
        // Registered before launch, so the tracker sees every activity that finder() starts.
        app.registerActivityLifecycleCallbacks(started);

        LaunchedApp.finder();
        // pullReplicator and isRunning are read straight from the wrapper's fields.
        Replication first = database.pullReplicator;
        assertTrue(database.isRunning.get());
        assertEquals(Replication.ReplicationStatus.REPLICATION_IDLE, first.getStatus());

        started.leave();
        // Once the last started activity stops, the app is in the background and this replicator
        // is stopped.
        assertEquals(Replication.ReplicationStatus.REPLICATION_STOPPED, first.getStatus());

        // The package's launcher intent brings the app back to the foreground.
        LaunchedApp.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Returning to the foreground builds a new replicator; the stopped one is not restarted.
        assertNotSame(first, database.pullReplicator);
        assertEquals(Replication.ReplicationStatus.REPLICATION_IDLE, database.pullReplicator.getStatus());
    }
}
