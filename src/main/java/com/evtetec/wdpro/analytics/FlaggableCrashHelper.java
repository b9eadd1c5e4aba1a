package com.evtetec.wdpro.analytics;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.common.base.Preconditions;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The basic implementation of {@link CrashHelper}.
 * The class is a wrapper of an {@link CrashHelper} and allow developers to switch on and off the crash on the fly.
 * The state of the FlaggableCrashHelper will be stored in the shared preferences and reused every time the application is launched.
 * This class is a singleton
 *
 */
@Singleton
public final class FlaggableCrashHelper implements CrashHelper {
    private CrashHelper wrappedCrashHelper;
    /**
     * Loaded once from shared preferences, defaulting to true. Only setWrappedCrashHelperEnabled
     * changes it afterwards.
     */
    private boolean wrappedCrashHelperEnabled;
    private Context context;

    @Inject
    public FlaggableCrashHelper(Context context, @Named("crashHelperToWrap") CrashHelper crashHelper) {
        this.context = Preconditions.checkNotNull(context, "context could not be null");
        this.wrappedCrashHelper =
                Preconditions.checkNotNull(crashHelper, "crashHelperToWrap could not be null");
        wrappedCrashHelperEnabled = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("flaggable_crash_helper_state", true);
    }

    @Override
    public void init() {
        // Skipped while disabled, and re-enabling later never calls init on the wrapped helper.
        if (wrappedCrashHelperEnabled) {
            wrappedCrashHelper.init();
        }
    }

    @Override
    public void logHandledException(Throwable throwable) {
        if (wrappedCrashHelperEnabled) {
            wrappedCrashHelper.logHandledException(throwable);
        }
    }

    @Override
    public void sendBreadcrumb(String crumb) {
        if (wrappedCrashHelperEnabled) {
            wrappedCrashHelper.sendBreadcrumb(crumb);
        }
    }

    @Override
    public boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> eventAttributes) {
        // A disabled helper reports false, meaning no event was recorded.
        return wrappedCrashHelperEnabled ? wrappedCrashHelper.recordCustomEvent(eventType, eventName, eventAttributes)
                : false;
    }

    @Override
    public void shutDown() {
        // Also stores the disabled state, so crash reporting stays off on the next launch.
        setWrappedCrashHelperEnabled(false);
    }

    public void setWrappedCrashHelperEnabled(boolean flaggableCrashHelperState) {
        // Stored synchronously before the flag flips. Only disabling calls shutDown on the wrapped
        // helper.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
    .putBoolean("flaggable_crash_helper_state", flaggableCrashHelperState).commit();
        wrappedCrashHelperEnabled = flaggableCrashHelperState;
        if (!flaggableCrashHelperState) {
            wrappedCrashHelper.shutDown();
        }
    }
}
