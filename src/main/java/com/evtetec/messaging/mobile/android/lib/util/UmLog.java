package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;

/**
 * Logging helpers gated by the configured log level.
 */
public class UmLog {

    public static LogLevel logLevel;

    public static SettingsProvider settingsProvider;

    /**
     * Resolved on the first call and cached. Assigning logLevel or settingsProvider beforehand
     * overrides the lookup.
     */
    private static LogLevel getLogLevel() {
        if (logLevel == null) {
            if (settingsProvider == null) {
                settingsProvider = BeansContainer.getInstance().getSettingsProvider();
            }
            logLevel = settingsProvider.getLogLevel();
        }
        return logLevel;
    }

    public static void status(String string, Object... parameters) {
        // Ordinals are NONE 0, ERROR 1, WARN 2, INFO 3, FULL 4. With WARN set, error and warning
        // pass this gate, status does not.
        if (getLogLevel().ordinal() >= LogLevel.INFO.ordinal()) {
            String.format(string, parameters);
        }
    }

    public static void apiCall(String string, Object... parameters) {
        // Currently set to the same as status level.
        if (getLogLevel().ordinal() >= LogLevel.INFO.ordinal()) {
            String.format(string, parameters);
        }
    }

    public static void warning(String string, Object... parameters) {
        if (getLogLevel().ordinal() >= LogLevel.WARN.ordinal()) {
            String.format(string, parameters);
        }
    }

    public static void error(String string, Object... parameters) {
        if (getLogLevel().ordinal() >= LogLevel.ERROR.ordinal()) {
            String.format(string, parameters);
        }
    }

    /**
     * Log levels. The order of the enum is important because it indicates the restrictiveness of the level. ie,
     * NONE is the most restrictive, and FULL is least restrictive. More restrictive levels will not include the logs
     * from the less restrictive levels - hence NONE includes no logging whatsoever.
     */
    public enum LogLevel {
        /**
         * The gates compare ordinals, so reordering these constants changes which calls pass.
         */
        NONE, ERROR, WARN, INFO, FULL
    }

}
