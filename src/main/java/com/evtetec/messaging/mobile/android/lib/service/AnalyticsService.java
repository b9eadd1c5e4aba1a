/*
 * Runs an analytics session's lifecycle against the analytics web service, sharing state through
 * one AnalyticsSessionHolder. StartSessionTask gathers device, location and guest data, posts it,
 * stores the returned session id and starts the update chain. Each UpdateSessionTask posts an
 * update and schedules the next, and EndSessionTask cancels the pending update, posts a closed
 * update and clears the holder. Every start and update response is checked for a changed location
 * or guest ETag, and either one sets the guest session's etagChanged flag so the guest can be
 * refreshed. Session tasks run through AnalyticsTaskExecutor, which supplies the Location, while
 * the ETag re-check runs on the main executor.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsDeviceData;
import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsGeoLocation;
import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.model.analytics.ReceivedBroadcast;
import com.evtetec.messaging.mobile.android.lib.model.analytics.UpdatedAnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsSessionHolder;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsTask;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsTaskExecutor;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsTaskExecutor.QueueLocationTaskRunnable;
import com.evtetec.messaging.mobile.android.lib.util.DeviceDataUtils;
import com.evtetec.messaging.mobile.android.lib.util.ObjectUtils;
import com.evtetec.messaging.mobile.android.lib.util.ParseUtils;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.analytics.AnalyticsSessionFactory;
import com.evtetec.messaging.mobile.android.lib.webService.analytics.AnalyticsWebService;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Provides "high-level" analytics operations:
 * <ul>
 * <li> start a session
 * <li> post updates
 * <li> end a session
 * <li> register received broadcasts
 * </ul>
 *
 * @see AnalyticsTaskExecutor
 * @see AnalyticsGeoLocation
 * @see AnalyticsSession
 * @see AnalyticsTask
 * @see UpdatedAnalyticsSession
 */
public class AnalyticsService {
    /**
     * One shared parser for the JSON bodies of both start and update responses.
     */
    private static final Gson gson = new Gson();
    public AnalyticsTaskExecutor taskExecutor;
    public SettingsProvider settingsProvider;
    AnalyticsSessionFactory sessionFactory;
    /**
     * Last geolocation sent in any session call; getAndSet swaps it atomically so each new
     * location is compared with exactly the one sent before it.
     */
    private AtomicReference<AnalyticsGeoLocation> lastGeoLocRef = new AtomicReference<>();
    private WebServiceFactory webServiceFactory;
    private TaskExecutor mainUmExecutor;
    /**
     * Guest session state: its etag is read before each call, and its etagChanged flag is raised
     * when a location or returned ETag differs.
     */
    private SessionHolder guestSessionHolder;
    public AnalyticsSessionHolder analyticsSessionHolder;

    public AnalyticsService(WebServiceFactory webServiceFactory, AnalyticsSessionFactory analyticsSessionFactory, AnalyticsTaskExecutor analyticsTaskExecutor, TaskExecutor mainUmExecutor, AnalyticsSessionHolder analyticsSessionHolder, SessionHolder guestSessionHolder, SettingsProvider settingsProvider) {
        this.webServiceFactory = webServiceFactory;
        this.sessionFactory = analyticsSessionFactory;
        this.taskExecutor = analyticsTaskExecutor;
        this.analyticsSessionHolder = analyticsSessionHolder;
        this.mainUmExecutor = mainUmExecutor;
        this.guestSessionHolder = guestSessionHolder;
        this.settingsProvider = settingsProvider;
    }

    /** Schedules the next session update, at least 60 seconds ahead. */
    final void scheduleNextUpdate() {
        // Fallback delay: the setting is parsed with 0 as default, so any value below 60 keeps 60
        // seconds, e.g. 30 gives 60, while 120 gives 120.
        int updateSeconds = 60;
        UmLog.status("scheduling next analytics session update");
        int configValue = ParseUtils.stringToInt(SettingsProvider.getResourceByKey(this.settingsProvider.KEY_ANALYTICS_UPDATE_DELAY), 0);
        if (configValue < 60) {
            UmLog.warning("The analytics update seconds shouldn't be less than %d", 60);
        } else {
            updateSeconds = configValue;
        }
        AnalyticsTaskExecutor executor = this.taskExecutor;
        UpdateSessionTask updateTask = new UpdateSessionTask(this);
        // The delay only hands the UpdateSessionTask to the executor through
        // QueueLocationTaskRunnable, so the update itself runs as a queued location task with a
        // fresh Location.
        ScheduledFuture future = executor.executorService.schedule(new QueueLocationTaskRunnable(executor, updateTask), updateSeconds, TimeUnit.SECONDS);
        AnalyticsSessionHolder holder = this.analyticsSessionHolder;
        // Only one pending update may be held: a stored future that is neither done nor cancelled
        // raises UmError, so callers must cancel the pending update before rescheduling.
        if (holder.nextUpdate != null && !holder.nextUpdate.isDone() && !holder.nextUpdate.isCancelled()) {
            throw new UmError("Cant hold two pending analytics updates");
        }
        // Kept in the holder so cancelNextUpdate and the check above can find it.
        holder.nextUpdate = future;
    }

    /** Posts a session update for the given location and keeps it as the current session. */
    final void updateSession(Location location) {
        UmLog.status("update analytics session");
        // The update is built from the given location before posting, so it carries that location
        // to handleNewLocation.
        UpdatedAnalyticsSession sessionCopy = this.sessionFactory.createSessionUpdate(location);
        try {
            // currentSession is replaced only if the post returns normally; any exception is
            // logged and swallowed, so UpdateSessionTask still schedules the next update.
            postSessionUpdate(sessionCopy);
            this.analyticsSessionHolder.currentSession = sessionCopy;
        } catch (Exception e) {
            UmLog.warning(e.toString());
        }
    }

    /** Posts the closing session update, retrying up to three times. */
    final void endSession(UpdatedAnalyticsSession sessionCopy) {
        // One first try plus three retries, at most four posts: failures take the count 3, 2, 1,
        // 0, and a fourth failure with 0 left is logged and the method returns.
        int remainingRetries = 3;
        while (true) {
            try {
                postSessionUpdate(sessionCopy);
                UmLog.status("analytics session ended");
            } catch (RuntimeException e) {
                if (remainingRetries > 0) {
                    UmLog.status("retrying analytics session end");
                    remainingRetries--;
                    continue;
                }
                UmLog.warning(e.getMessage());
            }
            return;
        }
    }

    /**
     * Restarts the update timer: if the session is open, the pending update is cancelled, an
     * update is posted at once and a fresh one is scheduled. The cancel must come first, because
     * scheduleNextUpdate throws while another update is pending.
     */
    public final void queueUpdateReset() {
        this.taskExecutor.queueLocationTask(new AnalyticsTask() {
            @Override
            public final void execute(Location location) {
                if (!AnalyticsService.this.analyticsSessionHolder.isSessionOpen()) {
                    UmLog.warning("cant schedule updates for a closed analytics session");
                } else {
                    UmLog.status("reset analytics session updates");
                    AnalyticsService.this.analyticsSessionHolder.cancelNextUpdate();
                    AnalyticsService.this.updateSession(location);
                    AnalyticsService.this.scheduleNextUpdate();
                }
            }
        });
    }

    /**
     * Registers a broadcast.
     * Used for analytics tracking.
     *
     * @param broadcastId The broadcast ID.
     */
    public final void registerBroadcast(final int broadcastId) {
        // The broadcast is appended on the executor's queue, not the caller's thread.
        // StartSessionTask later replaces this list and EndSessionTask clears it.
        this.taskExecutor.queueTask(new Runnable() {
            @Override
            public void run() {
                UmLog.status("registering broadcast: " + broadcastId);
                AnalyticsSessionHolder holder = AnalyticsService.this.analyticsSessionHolder;
                ReceivedBroadcast broadcast = new ReceivedBroadcast();
                broadcast.broadcastId = broadcastId;
                // Receipt time in milliseconds since the epoch.
                broadcast.dateReceived = new Date().getTime();
                holder.receivedBroadcasts.add(broadcast);
            }
        });
    }

    /**
     * Tries once plus numberRetries more times, so 3 allows four posts. A retry happens only when
     * postSessionStart lets a RuntimeException escape. Null is returned when every try fails or
     * the start yields no id.
     */
    final String startSession(AnalyticsSession newSession, int numberRetries) {
        String newSessionId = null;
        while (true) {
            try {
                newSessionId = postSessionStart(newSession);
            } catch (RuntimeException e) {
                if (numberRetries > 0) {
                    UmLog.status("retrying analytics session start");
                    numberRetries--;
                    continue;
                } else {
                    UmLog.warning(e.getMessage());
                }
            }
            return newSessionId;
        }
    }

    private String postSessionStart(final AnalyticsSession newSession) {
        String result = null;
        // Captured before the request so the returned ETag is compared with the guest state at
        // call time, even if the holder changes meanwhile.
        final String previousEtag = this.guestSessionHolder.etag;
        AnalyticsWebService webService = this.webServiceFactory.getWebService(AnalyticsWebService.class);
        try {
            // execute() runs the call synchronously on the current thread; handleHttpError is
            // applied to the response before anything else reads it.
            Response<ResponseBody> response = ResponseUtils.handleHttpError(webService.createSession(newSession).execute());
            // The location is compared before the body is read, so a moved location is flagged
            // even when the body is empty.
            handleNewLocation(newSession);
            // A 204 or a missing body skips parsing, so no ETag check happens for such responses.
            if (response.code() != 204 && response.body() != null) {
                try {
                    Gson gson = AnalyticsService.gson;
                    InputStreamReader inputStreamReader = new InputStreamReader(response.body().byteStream());
                    // The static gson is non-null, so the instanceof test is true and parsing
                    // always goes through GsonInstrumentation.fromJson.
                    JsonObject jsonObject = (JsonObject) (!(gson instanceof Gson) ? gson.fromJson(inputStreamReader, JsonObject.class) : GsonInstrumentation.fromJson(gson, inputStreamReader, JsonObject.class));
                    handleSessionReturnObject(previousEtag, "startSession", jsonObject);
                } finally {
                    // Closes the body even when parsing or the ETag handling throws.
                    response.body().close();
                }
            }
            // The new session id is taken from the response by ResponseUtils.getNewRecordId, after
            // the body has been closed.
            result = ResponseUtils.getNewRecordId(response);
        } catch (Exception e) {
            // Failures go to handleException; result stays null unless that call throws.
            ResponseUtils.handleException(e);
        }
        return result;
    }

    /**
     * Same flow as postSessionStart, but the update is sent to the session named by the holder's
     * currentSessionId, so it must run after a successful start.
     */
    final void postSessionUpdate(final UpdatedAnalyticsSession session) {
        String previousEtag = this.guestSessionHolder.etag;

        AnalyticsWebService webService = this.webServiceFactory.getWebService(AnalyticsWebService.class);

        try {
            // The call executes synchronously, and its response goes through handleHttpError
            // before the location and body are handled.
            Response<ResponseBody> response = ResponseUtils.handleHttpError(webService.updateSession(this.analyticsSessionHolder.currentSessionId, session).execute());
            handleNewLocation(session);

            if (response.code() != 204 && response.body() != null) {
                try {
                    Gson gson = AnalyticsService.gson;
                    InputStreamReader inputStreamReader = new InputStreamReader(response.body().byteStream());
                    JsonObject returnedObject = (JsonObject) (!(gson instanceof Gson) ? gson.fromJson(inputStreamReader, JsonObject.class) : GsonInstrumentation.fromJson(gson, inputStreamReader, JsonObject.class));
                    handleSessionReturnObject(previousEtag, "updateSession", returnedObject);
                } finally {
                    response.body().close();
                }
            }

        } catch (Exception e) {
            ResponseUtils.handleException(e);
        }
    }

    /**
     * A null location leaves the stored one unchanged. The first non-null location is compared
     * with null, so it always raises etagChanged.
     */
    private void handleNewLocation(AnalyticsSession newSession) {
        AnalyticsGeoLocation newLocation = newSession.geoLocation;
        if (newLocation != null) {
            AnalyticsGeoLocation previousLocation = this.lastGeoLocRef.getAndSet(newLocation);
            if (!newLocation.equals(previousLocation)) {
                this.guestSessionHolder.etagChanged.set(true);
            }
        }
    }

    /**
     * A null body or a missing or JSON-null guestETag returns without change, since the guest is
     * then assumed current.
     */
    private void handleSessionReturnObject(String previousEtag, String methodName, JsonObject jsonObject) {
        if (jsonObject == null) {
            new StringBuilder().append(methodName).append(" returned no response body. Will assume the guest has not changed");
            return;
        }

        JsonElement etagElement = jsonObject.get("guestETag");
        String retrievedEtag = (etagElement == null || etagElement.isJsonNull()) ? null : etagElement.getAsString();
        if (retrievedEtag == null) {
            new StringBuilder().append(methodName).append(" returned null guest etag. Assuming guest is current.");
            return;
        }

        // Wraps a bare ETag in double quotes, e.g. abc becomes "abc", so it compares equal to a
        // quoted previousEtag of the same value.
        if (retrievedEtag.charAt(0) != '"') {
            retrievedEtag = "\"" + retrievedEtag + "\"";
        }
        if (!retrievedEtag.equals(previousEtag)) {
            new StringBuilder().append(methodName).append(" returned guest etag ").append(retrievedEtag).append(" which doesn't match the current one. Enqueing a task for checking if refresh is needed");
            // When etagChanged is already set, the guest is marked for refresh and no re-check is
            // queued.
            if (!this.guestSessionHolder.etagChanged.get()) {
                final String oldEtag = previousEtag;
                final String finalEtag = retrievedEtag;
                // The re-check runs on the main executor. The flag is set only if the guest still
                // holds the ETag captured before the request, so a guest already refreshed in the
                // meantime is not marked again.
                this.mainUmExecutor.runTask(new Task() {
                    @Override
                    public final Object execute() {
                        // The guest is still on the old etag, so the returned one is new
                        boolean etagStillCurrent = ObjectUtils.equals(oldEtag, AnalyticsService.this.guestSessionHolder.etag);
                        if (etagStillCurrent) {
                            new StringBuilder("etag ").append(finalEtag).append(" returned from session was indeed a new one. Marking guest for refresh");
                            AnalyticsService.this.guestSessionHolder.etagChanged.set(true);
                        }
                        return null;
                    }
                });
            }
        }
    }

    public static class StartSessionTask implements AnalyticsTask {
        final AnalyticsService analyticsService;

        public StartSessionTask(AnalyticsService analyticsService) {
            this.analyticsService = analyticsService;
        }

        @Override
        public final void execute(Location location) {
            UmLog.status("starting analytics session");
            // Starting twice is refused; an open session is left as it is.
            if (analyticsService.analyticsSessionHolder.isSessionOpen()) {
                UmLog.warning("analytics session already started");
                return;
            }

            AnalyticsSessionFactory analyticsSessionFactory = analyticsService.sessionFactory;
            AnalyticsSession session = new AnalyticsSession();
            // Carries the broadcast id that NotificationTapTask stored in the holder, as a string.
            session.triggeringBroadcastId = analyticsSessionFactory.analyticsSessionHolder.triggeringBroadcastId;
            AnalyticsSessionFactory.setBasicData(session);
            Context context = ContextProvider.getApplicationContext();
            String manufacturer = Build.MANUFACTURER;
            // Only the first check can create deviceData, in case setBasicData left it null; each
            // later check then finds it already set.
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            session.deviceData.manufacturer = manufacturer;
            String model = Build.MODEL;
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            session.deviceData.deviceModel = model;
            String os = Build.VERSION.RELEASE;
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            session.deviceData.osVersion = os;
            String carrier = DeviceDataUtils.getCarrier(context);
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            session.deviceData.carrier = carrier;
            String language = DeviceDataUtils.getLanguage();
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            session.deviceData.language = language;
            String appLabel = DeviceDataUtils.getAppLabel(context);
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            session.deviceData.appName = appLabel;
            String appVersion = DeviceDataUtils.getAppVersion(context);
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            session.deviceData.appVersion = appVersion;
            String country = DeviceDataUtils.getCountry(context);
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            session.deviceData.country = country;
            if (session.deviceData == null) {
                session.deviceData = new AnalyticsDeviceData();
            }
            // frameworkVersion is always sent as an empty string.
            session.deviceData.frameworkVersion = "";
            AnalyticsSessionFactory.setLocationData(session, location);
            analyticsSessionFactory.setGuestData(session);
            // Three retries, so the start is posted up to four times.
            String startNewSession = analyticsService.startSession(session, 3);

            // A null id means the start failed: the holder is left untouched and no update chain
            // begins.
            if (startNewSession != null) {
                UmLog.status("analytics session started");
                AnalyticsSessionHolder analyticsSessionHolder = analyticsService.analyticsSessionHolder;
                analyticsSessionHolder.currentSessionId = startNewSession;
                analyticsSessionHolder.currentSession = session;
                // Starts a fresh broadcasts list, so broadcasts registered before the session
                // opened are not kept in it.
                analyticsSessionHolder.receivedBroadcasts = new ArrayList<>();
                // Scheduled only after the id is stored, because updates are addressed by
                // currentSessionId.
                analyticsService.scheduleNextUpdate();
            }
        }
    }

    /**
     * Keeps the update chain going: each run posts an update and schedules the next one, so
     * updates repeat every delay until cancelled.
     */
    static class UpdateSessionTask implements AnalyticsTask {
        final AnalyticsService analyticsService;

        UpdateSessionTask(AnalyticsService analyticsService) {
            this.analyticsService = analyticsService;
        }

        @Override
        public final void execute(Location location) {
            analyticsService.updateSession(location);
            // Runs even when the update post failed, because updateSession swallows its errors.
            analyticsService.scheduleNextUpdate();
        }
    }

    public static class EndSessionTask implements AnalyticsTask {
        final AnalyticsService analyticsService;

        public EndSessionTask(AnalyticsService analyticsService) {
            this.analyticsService = analyticsService;
        }

        @Override
        public final void execute(Location location) {
            UmLog.status("ending analytics session");
            if (!analyticsService.analyticsSessionHolder.isSessionOpen()) {
                UmLog.warning("analytics session is already closed");
                return;
            }

            // Cancelled first so no update can fire after the closing update has been sent.
            analyticsService.analyticsSessionHolder.cancelNextUpdate();
            UpdatedAnalyticsSession sessionCopy = analyticsService.sessionFactory.createSessionUpdate(location);
            // Marks this final update as the session close.
            sessionCopy.isClosed = true;
            analyticsService.endSession(sessionCopy);
            AnalyticsSessionHolder analyticsSessionHolder = analyticsService.analyticsSessionHolder;
            // The holder is cleared after endSession returns, whether or not the closing post
            // succeeded.
            analyticsSessionHolder.currentSession = null;
            analyticsSessionHolder.receivedBroadcasts.clear();
            analyticsSessionHolder.triggeringBroadcastId = null;
            // Location updates stop last, once no session task still needs a Location.
            analyticsService.taskExecutor.locationProvider.stop();
        }
    }
}
