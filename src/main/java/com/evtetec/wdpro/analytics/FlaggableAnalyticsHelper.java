/*
 * Wraps another AnalyticsHelper and forwards each call to it only while an on/off flag is set. The
 * flag is loaded from the default shared preferences when constructed and rewritten by
 * setWrappedAnalyticsHelperEnabled, so the choice persists across launches. While off, track calls
 * do nothing and getDefaultContext yields an empty map; shutDown turns the flag off for later
 * launches too, rather than only stopping the wrapped helper.
 */
package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The basic implementation of the {@link AnalyticsHelper}.
 * The class is a wrapper of an {@link AnalyticsHelper} and allow developers to switch on and off the analytics on the fly. The state of the FlaggableAnalyticsHelper will be stored in the shared preferences and reused every time the application is launched.
 * This class is a singleton
 *
 */
@Singleton
public final class FlaggableAnalyticsHelper implements AnalyticsHelper {
    private AnalyticsHelper wrappedAnalyticsHelper;
    /**
     * Read by every forwarding method; changed only through setWrappedAnalyticsHelperEnabled,
     * which shutDown also uses.
     */
    private boolean wrappedAnalyticsHelperEnabled;
    private Context context;

    @Inject
    public FlaggableAnalyticsHelper(Context context, @Named("analyticsHelperToWrap") AnalyticsHelper analyticsHelper) {
        // A null context or helper throws NullPointerException with the given message at
        // construction rather than on first use.
        this.context = Preconditions.checkNotNull(context, "context could not be null");
        this.wrappedAnalyticsHelper =
                Preconditions.checkNotNull(analyticsHelper, "analyticsHelperToWrap could not be null");
        // A missing key counts as enabled, so on first launch analytics run until something stores
        // false.
        wrappedAnalyticsHelperEnabled = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("flaggable_analytics_helper_state", true);
    }

    @Override
    public void init(Application application) {
        // If disabled at startup the wrapped helper is never initialized in this run, even if it
        // is enabled later.
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.init(application);
        }
    }

    @Override
    public Map<String, Object> getDefaultContext() {
        // The disabled case returns a new empty HashMap so callers can still add entries without a
        // null check.
        return wrappedAnalyticsHelperEnabled ? wrappedAnalyticsHelper.getDefaultContext() : Maps
                .<String, Object> newHashMap();
    }

    @Override
    public void trackStateWithSTEM(String item, String name, Map<String, Object> analyticsContext) {
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.trackStateWithSTEM(item, name, analyticsContext);
        }
    }

    @Override
    public void trackStateWithSTEM(String item, String name, Map.Entry<String, String>... entries) {
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.trackStateWithSTEM(item, name, entries);
        }
    }

    @Override
    public void trackAction(String actionName, Map<String, Object> analyticsContext) {
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.trackAction(actionName, analyticsContext);
        }
    }

    @Override
    public void trackAction(String actionName, Map.Entry<String, String>... analyticsContext) {
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.trackAction(actionName, analyticsContext);
        }
    }

    @Override
    public void trackAction(AnalyticsModel analyticsModel) {
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.trackAction(analyticsModel);
        }
    }

    @Override
    public void trackLocation(Location location, Map<String, Object> analyticsContext) {
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.trackLocation(location, analyticsContext);
        }
    }

    @Override
    public void shutDown() {
        // Stores false, so later launches also start disabled until the setter is called with
        // true.
        setWrappedAnalyticsHelperEnabled(false);
    }

    @Override
    public void addPendingTrackAction(String trackingName, Map.Entry<String, String>... entries) {
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.addPendingTrackAction(trackingName, entries);
        }
    }

    @Override
    public void sendPendingTrackActions() {
        if (wrappedAnalyticsHelperEnabled) {
            wrappedAnalyticsHelper.sendPendingTrackActions();
        }
    }

    public void setWrappedAnalyticsHelperEnabled(boolean flaggableAnalyticsHelperState) {
        // commit() writes synchronously, so the stored value is saved before the field and the
        // wrapped helper change.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
    .putBoolean("flaggable_analytics_helper_state", flaggableAnalyticsHelperState).commit();
        wrappedAnalyticsHelperEnabled = flaggableAnalyticsHelperState;
        // Only disabling reaches the wrapped helper; passing true just sets the flag and does not
        // call init again.
        if (!flaggableAnalyticsHelperState) {
            wrappedAnalyticsHelper.shutDown();
        }

    }
}
