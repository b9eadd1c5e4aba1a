/*
 * Sends screen states, actions and locations to the Adobe mobile library for the app's analytics
 * interface. Varargs overloads lay their key-value pairs over a default context of app name, id,
 * version and build, then call the map overloads. Each tracked state first leaves a breadcrumb
 * with the crash helper and gets the environment's state prefix. Actions can be queued with their
 * context and replayed in order later, under the instance lock. init opts the library in and
 * shutDown opts it out.
 */
package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.location.Location;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.adobe.mobile.MobilePrivacyStatus;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link AnalyticsHelper} that sends states and actions through the Adobe mobile library. Each
 * tracked state also leaves a breadcrumb with the crash helper.
 *
 */
@Singleton
public final class AdobeAnalyticsHelper implements AnalyticsHelper {
    private final AnalyticsEnvironment analyticsEnvironment;
    private final CrashHelper crashHelper;
    /**
     * Filled by addPendingTrackAction and emptied only by sendPendingTrackActions; both are
     * synchronized on this helper.
     */
    private final List<Map.Entry<String, Map<String, Object>>> pendingTrackActions = new ArrayList<>();

    @Inject
    public AdobeAnalyticsHelper(AnalyticsEnvironment analyticsEnvironment, CrashHelper crashHelper) {
        this.analyticsEnvironment = analyticsEnvironment;
        this.crashHelper = crashHelper;
    }

    @Override
    public void init(Application application) {
        Config.setContext(application);
        Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN);
    }

    @Override
    public Map<String, Object> getDefaultContext() {
        return new AnalyticsContextDataBuilder()
                .addEntry("app.name", analyticsEnvironment.getAppName())
                .addEntry("app.id", analyticsEnvironment.getUniqueAppId())
                .addEntry("app.version", analyticsEnvironment.getVersionName())
                .addEntry("app.build", analyticsEnvironment.getBuildVersion())
                .buildMap();
    }

    @Override
    public void trackStateWithSTEM(String stateName, String callingName, Map<String, Object> analyticsContext) {
        // The breadcrumb is the calling name, not the state name, and is sent before the state is
        // tracked.
        crashHelper.sendBreadcrumb(callingName);
        // A null prefix counts as empty. With prefix "app/", state "home" is sent as "app/home";
        // with a null prefix, just "home".
        Analytics.trackState(Strings.nullToEmpty(analyticsEnvironment.getStatePrefix()) + stateName, analyticsContext);
    }

    @Override
    public void trackStateWithSTEM(String stateName, String callingName, Map.Entry<String, String>... analyticsContext) {
        trackStateWithSTEM(stateName, callingName, withDefaultContext(analyticsContext));
    }

    @Override
    public void trackAction(String actionName, Map<String, Object> analyticsContext) {
        Analytics.trackAction(actionName, analyticsContext);
    }

    @Override
    public void trackAction(String actionName, Map.Entry<String, String>... analyticsContext) {
        trackAction(actionName, withDefaultContext(analyticsContext));
    }

    @Override
    public void trackAction(AnalyticsModel analyticsModel) {
        trackAction(analyticsModel.action, analyticsModel.getAnalyticsContext());
    }

    @Override
    public void trackLocation(Location location, Map<String, Object> analyticsContext) {
        Analytics.trackLocation(location, analyticsContext);
    }

    @Override
    public void shutDown() {
        Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT);
    }

    @Override
    public synchronized void addPendingTrackAction(String trackingName, Map.Entry<String, String>... entries) {
        // The context is built now, so the default values and entries are those at queue time, not
        // at send time.
        pendingTrackActions.add(Maps.immutableEntry(trackingName, withDefaultContext(entries)));
    }

    @Override
    public synchronized void sendPendingTrackActions() {
        for (Map.Entry<String, Map<String, Object>> action : pendingTrackActions) {
            // Replays the actions in the order they were queued, each with its stored context.
            trackAction(action.getKey(), action.getValue());
        }
        pendingTrackActions.clear();
    }

    private Map<String, Object> withDefaultContext(Map.Entry<String, String>... entries) {
        Map<String, Object> context = getDefaultContext();
        // Entries are put after the defaults, so an entry keyed "app.name" replaces the default.
        // Of two entries with the same key, the later one wins.
        for (Map.Entry<String, String> entry : entries) {
            context.put(entry.getKey(), entry.getValue());
        }
        return context;
    }
}
