/*
 * Keeps app-wide foreground and background state by counting started activities: the first start
 * registers location and Bluetooth listeners, the last stop unregisters them and halts database
 * pull replication, and the first resume of each foreground session tracks analytics, restarts
 * replication and fetches remote configuration. Each resume may also request an account sync and
 * start reachability tracking, and always registers two bus listeners bound to that activity,
 * which the next pause unregisters. Android's ordering, where the leaving activity pauses before
 * the arriving one resumes and stops after it starts, keeps these pairs balanced.
 */
package com.evtetec.wdpro.park;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.TakeOverManager;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dash.couchbase.Database;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.monitor.AnalyticsAccessibilityTracker;
import com.evtetec.wdpro.park.monitor.BluetoothMonitor;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper;
import com.evtetec.wdpro.park.settings.DBManager;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.base.SignInCancelListener;
import com.evtetec.wdpro.sticky.StickyEventListener;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.google.common.collect.Maps;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the activity lifecycle to handle the app moving between
 * foreground and background.
 */
@Singleton
public final class ParkActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

  private final AnalyticsHelper analyticsHelper;
  private final CrashHelper crashHelper;
  private final ABTestingHelper abTestingHelper;
  private final AnalyticsAccessibilityTracker accessibilityTracker;
  private final TakeOverManager takeOverManager;
  private final DBManager dbManager;
  private final ReachabilityHelper reachabilityHelper;
  private final Vendomatic vendomatic;
  private final RemoteConfigManager remoteConfigManager;
  private final SSOParksHelper ssoParksHelper;
  private Bus bus;
  private AppConfiguration appConfiguration;

  // Keeps track of how many activities are started/stopped, so we know when
  // the app is in background/foreground
  private AtomicInteger activityCounter = new AtomicInteger();
  /**
   * Set by the first resume after entering the foreground and cleared when the counter returns to
   * 0, so the foreground analytics, accessibility tracking, replication restart and config fetch
   * run once per foreground session rather than on every resume.
   */
  private AtomicBoolean isForegroundTracked = new AtomicBoolean(false);
  /**
   * One receiver instance reused across sessions; it is registered when the counter goes from 0 to
   * 1 and unregistered when it goes from 1 to 0, and Android throws IllegalArgumentException when
   * unregistering a receiver that is not registered, so the two must stay paired.
   */
  private BluetoothMonitor bluetoothMonitor = new BluetoothMonitor();

  /**
   * Recreated on each resume and cleared on pause; each field holds only the latest instance, so a
   * resume without an intervening pause would leave the earlier one registered on the bus.
   */
  private Object authenticatorListener;
  private Object vendomaticListener;

  private String ANALYTICS_FOREGROUND_ACTION = "Foreground";
  private String ANALYTICS_BACKGROUND_ACTION = "Background";
  private String ANALYTICS_LINK_CATEGORY_MAP_VALUE = "Lifetime";
  private String ANALYTICS_PUSH_NOTIFICATIONS_ACTION = "PushNotifications";
  private String ANALYTICS_PUSH_NOTIFICATIONS_MAP_KEY= "optin";

  @Inject
  public ParkActivityLifecycleCallbacks(AnalyticsHelper analyticsHelper,
                                        Bus bus,
                                        CrashHelper crashHelper,
                                        AppConfiguration appConfiguration,
                                        ABTestingHelper abTestingHelper,
                                        AnalyticsAccessibilityTracker accessibilityTracker,
                                        TakeOverManager takeOverManager, DBManager dbManager,
                                        ReachabilityHelper reachabilityHelper,
                                        Vendomatic vendomatic,
                                        RemoteConfigManager remoteConfigManager,
                                        SSOParksHelper ssoParksHelper) {
    this.analyticsHelper = analyticsHelper;
    this.bus = bus;
    this.crashHelper = crashHelper;
    this.appConfiguration = appConfiguration;
    this.abTestingHelper = abTestingHelper;
    this.accessibilityTracker = accessibilityTracker;
    this.takeOverManager = takeOverManager;
    this.dbManager = dbManager;
    this.reachabilityHelper = reachabilityHelper;
    this.vendomatic = vendomatic;
    this.remoteConfigManager = remoteConfigManager;
    this.ssoParksHelper = ssoParksHelper;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Runs for every created activity, not once per process, so these init calls repeat with the
    // same Application each time an activity is created.
    analyticsHelper.init(activity.getApplication());
    abTestingHelper.init( activity.getApplication() );
    crashHelper.init();
  }

  @Override
  final public void onActivityStarted(Activity activity) {
    // Runs on every start, before the counter changes, so the SSO check sees each activity,
    // including the first one of a session.
    ssoParksHelper.checkSSOLogin( activity );
    // when the first activity is started up, we're moving into
    // foreground content. Request a location update.
    if (activityCounter.incrementAndGet() ==1 ) {
      // Counter reached 1: for example, activity A starts (0 to 1), then B starts (2) before A
      // stops (1), so moving between screens never re-enters this block.
      AnalyticsReachabilityTracker reachabilityTracker = reachabilityHelper.reachabilityTracker;
      reachabilityTracker.bus.register(reachabilityTracker.locationListener);
      reachabilityTracker.locationMonitor.scheduleSingleLocationUpdate(false);

      // Registered on the Application rather than the activity so it outlives the activity that
      // began the session; the stop path unregisters it from the Application as well.
      IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
      activity.getApplication().registerReceiver(bluetoothMonitor, intentFilter);
    }
  }

  @Override
  final public void onActivityStopped(Activity activity) {
    // when the last Activity stops, we've entered the background.
    // Stop the database pull replications.
    if (activityCounter.decrementAndGet() == 0) {
      // Counter reached 0, so no started activity remains. In the A to B example B's start
      // precedes A's stop, so the count goes 1, 2, 1 and this runs only when the app is left.
      analyticsHelper.trackAction(ANALYTICS_BACKGROUND_ACTION, Maps.immutableEntry("link.category", ANALYTICS_LINK_CATEGORY_MAP_VALUE));
      activity.getApplication().unregisterReceiver(bluetoothMonitor);
      // Undoes the registration of the 0 to 1 transition, which the bus refuses to repeat.
      reachabilityHelper.reachabilityTracker.bus.unregister(reachabilityHelper.reachabilityTracker.locationListener);
      // Cleared here so the next resume counts as a new foreground session.
      isForegroundTracked.set(false);
      // Only replicators that exist and are running are stopped; isRunning is cleared so the next
      // session's first resume builds a fresh replicator instead of restarting this one.
      for (Database database : dbManager.databases.values()) {
        if (database.isRunning.get() && database.pullReplicator != null) {
          database.pullReplicator.stop();
          database.isRunning.set(false);
        }
      }
    }

    //Sends any queued Adobe Analytics hits on a background thread
    new Thread(new Runnable() {
      @Override
      public void run() {
        // Runs on every stop, not only when entering the background; the size check skips the send
        // when nothing is queued, and the work stays off the main thread.
        if(Analytics.getQueueSize() > 0)
        {
          Analytics.sendQueuedHits();
        }
      }
    }).start();
  }

  @Override
  final public void onActivityResumed(final Activity activity) {
    // Paired with pauseCollectingLifecycleData in onActivityPaused, so Adobe lifecycle collection
    // is active only while an activity is resumed.
    Config.collectLifecycleData(activity);
    activity.getIntent().putExtra("AVOID_SSO_CALL", false);

    // getAndSet makes the check and the marking one step, so a second resume before the next
    // background transition skips this block.
    if (!isForegroundTracked.getAndSet(true)) {
      analyticsHelper.trackAction(ANALYTICS_FOREGROUND_ACTION, Maps.immutableEntry("link.category", ANALYTICS_LINK_CATEGORY_MAP_VALUE));

      accessibilityTracker.trackStatus();

      // Counterpart of the stop loop: a new replicator is built for each stopped database whose
      // handle is set, and it is flagged running before it starts.
      for (Database database : dbManager.databases.values()) {
        if (!database.isRunning.get() && database.database != null) {
          database.pullReplicator = database.buildReplicator();
          database.isRunning.set(true);
          database.pullReplicator.start();
        }
      }

      // Fetched once per foreground session; the result arrives as a RemoteConfigEvent, which this
      // class handles only while vendomaticListener is registered.
      remoteConfigManager.fetchConfiguration();
    }

    // Unlike the block above, this runs on every resume while exactly one activity is started, on
    // API level 19 and above; during an A to B transition B resumes with the count at 2, so
    // nothing is sent.
    if (activityCounter.get() == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity.getApplicationContext());
      boolean notificationsEnabled = notificationManager.areNotificationsEnabled();
      analyticsHelper.trackAction(ANALYTICS_PUSH_NOTIFICATIONS_ACTION, Maps.immutableEntry(ANALYTICS_PUSH_NOTIFICATIONS_MAP_KEY, AnalyticsConstants.getBooleanAsString(notificationsEnabled)));
    }

    // The cast assumes the Application is a ParkApplication; any other Application type makes this
    // throw ClassCastException.
    boolean databaseInitialized = ((ParkApplication) activity.getApplication()).databaseInitialized;
    if (databaseInitialized) {
      AccountManager accountManager = AccountManager.get(activity.getApplicationContext());
      // Only the first account of the configured type is synced; with no such account nothing is
      // requested.
      Account[] accounts = accountManager.getAccountsByType(appConfiguration.getAccountType());
      if (accounts.length > 0) {
        Account account = accounts[0];
        Bundle bundle = new Bundle();
        // The manual flag asks the sync framework to ignore sync settings and backoff, and the
        // expedited flag asks it to run this sync ahead of queued ones.
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(account, appConfiguration.getContentAuthority(), bundle);
      }
    }

    // Show the network error banner if the network was unreachable
    if (reachabilityHelper.reachabilityMonitor.previousEvent != null
        && !reachabilityHelper.reachabilityMonitor.previousEvent.reachable
        && !reachabilityHelper.bannerIsVisible && activityCounter.get() == 1) {
      reachabilityHelper.showNetworkErrorBanner(reachabilityHelper.currentActivity);
    }
    // Start reachability tracking for the resumed activity
    if (!reachabilityHelper.isTracking.getAndSet(true)) {
      // Recorded even for excluded classes, so onActivityPaused can check the same activity's
      // class against the exclusion set and undo only what was registered.
      reachabilityHelper.currentActivity = activity;
      if (!reachabilityHelper.excludedClassSet.contains(activity.getClass())) {
        AnalyticsReachabilityTracker reachabilityTracker = reachabilityHelper.reachabilityTracker;
        // Each layer guards with its own isRunning flag through getAndSet, so the tracker, the
        // monitor's receiver and its timer are each started only once until the pause path clears
        // the flags.
        if (!reachabilityTracker.isRunning.getAndSet(true)) {
          reachabilityTracker.bus.register(reachabilityTracker);
          ReachabilityMonitor reachabilityMonitor = reachabilityTracker.reachabilityMonitor;
          if (!reachabilityMonitor.isRunning.getAndSet(true)) {
            reachabilityMonitor.context.registerReceiver(reachabilityMonitor.networkBroadcastReceiver,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            if (reachabilityMonitor.timer == null) {
              reachabilityMonitor.timer = new Timer();
              // Runs an EmitTask at once and then every 30000 ms (30 seconds) until
              // onActivityPaused cancels the timer and sets it back to null, which lets a later
              // resume create a new one.
              reachabilityMonitor.timer.scheduleAtFixedRate(reachabilityMonitor.new EmitTask(), 0L, 30000L);
            }
          }
        }
        reachabilityHelper.bus.register(reachabilityHelper);
      }
    }

    // Built per resume so the sign-in handler captures this resumed activity; a sign-in event then
    // launches the login screen from it.
    authenticatorListener = new StickyEventListener() {
      @Override
      public String getStickyListenerId() {
        return "com.evtetec.wdpro.httpclient.authentication.signInEvent";
      }

      @SuppressWarnings("unused")
      @Subscribe
      public void displaySignIn(AuthenticatorHandler.DisplaySignInScreenEvent event) {
        NavigationEntry finderEntry;

        // Screens implementing SignInCancelListener choose where a cancelled sign-in leads; all
        // others fall back to the finder, with clearTop and singleTop set on the entry.
        if (activity instanceof SignInCancelListener) {
          SignInCancelListener signInCancelListener = (SignInCancelListener) activity;
          finderEntry = signInCancelListener.getCancelSignInNavigation();
        } else {
          finderEntry = new IntentNavigationEntry.Builder(new Intent(activity, FinderActivity.class)).clearTop().singleTop().build();
        }

        Intent signInIntent = LoginActivity.createIntent(activity, finderEntry);
        // The session that just ended is the one this sign-in renews: the SSO check of the next
        // start must not take it for an expired one and send the guest back to the finder.
        ssoParksHelper.updateState();
        // Started for a result with REQUEST_SIGNIN, so the outcome comes back to onActivityResult
        // of the captured activity.
        activity.startActivityForResult(signInIntent, LoginActivity.REQUEST_SIGNIN.intValue());
      }
    };

    vendomaticListener = new Object() {
      @Subscribe
      public void onRemoteConfig(RemoteConfigManager.RemoteConfigEvent event) {
        // A failed fetch leaves both the stored config and mapTilesVersion unchanged; on success
        // the payload is saved under the key RemoteConfig, the class's simple name.
        if (event.isSuccess()) {
          RemoteConfig payload = event.payload;
          SharedPreferenceUtility.putObject(vendomatic.context, RemoteConfig.class.getSimpleName(), payload, RemoteConfig.class);
          vendomatic.mapTilesVersion = payload.values.mapTilesVersion;
        }
      }
    };

    // Both listeners stay registered only until the next pause, so events posted while no activity
    // is resumed reach neither of them.
    bus.register(authenticatorListener);
    bus.register(vendomaticListener);
    takeOverManager.onShow(activity);
  }

  @Override
  final public void onActivityPaused(Activity activity) {
    // Undoes the reachability start in reverse: isTracking is cleared first, and nothing is
    // unregistered when the tracked activity's class is excluded, since nothing was registered for
    // it.
    Config.pauseCollectingLifecycleData();
    // Stop reachability tracking for the paused activity
    if (reachabilityHelper.isTracking.getAndSet(false)
        && !reachabilityHelper.excludedClassSet.contains(reachabilityHelper.currentActivity.getClass())) {
      AnalyticsReachabilityTracker reachabilityTracker = reachabilityHelper.reachabilityTracker;
      if (reachabilityTracker.isRunning.getAndSet(false)) {
        reachabilityTracker.bus.unregister(reachabilityTracker);
        ReachabilityMonitor reachabilityMonitor = reachabilityTracker.reachabilityMonitor;
        if (reachabilityMonitor.isRunning.getAndSet(false)) {
          // Unregistering only when the isRunning flag was set keeps this receiver from being
          // unregistered twice, which Android rejects with IllegalArgumentException.
          reachabilityMonitor.context.unregisterReceiver(reachabilityMonitor.networkBroadcastReceiver);
          if (reachabilityMonitor.timer != null) {
            reachabilityMonitor.timer.cancel();
            reachabilityMonitor.timer = null;
          }
        }
      }
      reachabilityHelper.bus.unregister(reachabilityHelper);
    }
    // The null checks make a second pause, or a pause without a resume, skip the unregister calls.
    if (authenticatorListener != null) {
      bus.unregister(authenticatorListener);
      authenticatorListener = null;
    }

    if (vendomaticListener != null) {
      bus.unregister(vendomaticListener);
      vendomaticListener = null;
    }

    Banner.dismissCurrentBanner();
    // Each configuration's shouldShow is called with takeOverManager.currentActivity when it is
    // set; currentActivity is then cleared either way.
    if (takeOverManager.currentActivity != null) {
      for (TakeOverManager.TakeOverConfiguration configuration : takeOverManager.actions) {
        configuration.shouldShow(takeOverManager.currentActivity);
      }
    }
    takeOverManager.currentActivity = null;
  }

  @Override
  final public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // NOOP
  }

  @Override
  final public void onActivityDestroyed(Activity activity) {
    // NOOP
  }

}
