/*
 * Holds the app settings that Gson fills from JSON: the selected environment name, feature states,
 * a service timeout, a ticket sales date and several display flags. The logging level comes from
 * an optional nested log section.
 */
package com.evtetec.wdpro.park.settings;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

// this class is instantiated using gson
@SuppressWarnings({"PMD.UnusedPrivateField", "PMD.SingularField"})
public class Config {
    public enum FeatureState {
        @SerializedName("ENABLED") ENABLED, @SerializedName("DISABLED") DISABLED, REMOTE_CONFIG;

        public static String[] STATES;

        static {
            // Fills STATES with each constant's name in declaration order, so index 0 is "ENABLED"
            // and index 1 is "DISABLED", which from depends on.
            STATES = new String[values().length];
            for (int i = 0; i < values().length; i++) {
                STATES[i] = values()[i].toString();
            }
        }

        /**
         * Matching is case-sensitive, and any other string, including "REMOTE_CONFIG" or a
         * misspelling, maps to REMOTE_CONFIG.
         */
        public static FeatureState from(String state) {
            return state.equals(STATES[0]) ? ENABLED : (state.equals(STATES[1]) ? DISABLED : REMOTE_CONFIG);
        }
    }

    public Log log;
    public String selectedEnvironment;
    public boolean softLaunchEnabled;
    public FeatureState dineModsState;
    public FeatureState dineBookingState;
    public int serviceTimeout;
    public Calendar ticketSalesSellableOnDate;
    public boolean ticketSalesScreenshotEnabled;
    public boolean displayPropertyBoundsEnabled;

    public Config() {
    }

    public final class Log {
        public int level;

        public Log() {
        }
    }

    // Returns 0 when the JSON had no log section.
    public final int getLoggingLevel() {
        return log != null ? log.level : 0;
    }

}
