/*
 * Reads the library's configuration from the application's string resources and turns it into
 * typed values: page sizes, presence checks for the inbox domain and GCM sender id, the log level,
 * the environment and the AuthZ and frontier endpoints. Every getter reads through
 * getResourceByKey, so an empty or placeholder value throws MissingSettingError. The environment
 * comes from three boolean flags checked in a fixed order and selects an endpoint from two fixed
 * maps, unless the static baseUrl override is set.
 */
package com.evtetec.messaging.mobile.android.lib.config;

import android.text.TextUtils;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.gcm.GcmSenderId;
import com.evtetec.messaging.mobile.android.lib.model.errors.MissingEnvironmentError;
import com.evtetec.messaging.mobile.android.lib.model.errors.MissingSettingError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.DomainId;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings provider
 * 
 */
public class SettingsProvider {
    /**
     * Fixed AuthZ endpoint per environment, wrapped unmodifiable; DEVELOPMENT maps to the same
     * endpoint as STAGING.
     */
    public static final Map<Environment, String> AUTHZ_ENDPOINTS = Collections
            .unmodifiableMap(new HashMap<Environment, String>() {
                {
                    put(Environment.PRODUCTION, "https://authz.service.example/");
                    put(Environment.STAGING, "https://stg.authz.service.example/");
                    put(Environment.DEVELOPMENT, "https://stg.authz.service.example/");
                }
            });

    /**
     * Frontier endpoint per environment; here each environment has its own entry.
     */
    public static final Map<Environment, String> FRONTIER_ENDPOINTS = Collections
            .unmodifiableMap(new HashMap<Environment, String>() {
                {
                    put(Environment.PRODUCTION, "https://api.service.example/UMFrontier/");
                    put(Environment.STAGING, "https://dev.api.service.example/UMFrontier-stg/");
                    put(Environment.DEVELOPMENT, "https://dev.api.service.example/UMFrontier-devinteg/");
                }
            });

    /**
     * When set, the AuthZ and frontier endpoints are the "authz/" and "UMFrontier/" paths under this
     * base URL (ending in "/") instead of the environment's, e.g. a server on this machine. Set it
     * before the library's first call: the web service factories read it once.
     */
    public static String baseUrl;

    /**
     * String resource ids of the settings; each value is read through getResourceByKey.
     */
    private final int KEY_IN_PRODUCTION = R.string.inProduction;
    private final int KEY_IN_STAGE = R.string.inStage;
    private final int KEY_IN_DEV = R.string.inDev;
    private final int KEY_BU = R.string.bu;
    public final int KEY_APP_ID = R.string.appId;
    final int KEY_GCM_SENDER_ID = R.string.gcmSenderId;
    public final int KEY_INBOXID = R.string.inboxId;
    public final int KEY_ANALYTICS_ENABLED = R.string.analyticsEnabled;
    public final int KEY_ANALYTICS_UPDATE_DELAY = R.string.analyticsUpdateSeconds;
    final int KEY_LOCATION_SERVICE_ENABLED = R.string.locationServicesEnabled;
    final int KEY_LOCATION_OBFUSCATION_METERS = R.string.locationObfuscationMeters;
    public final int KEY_AUTO_GUEST_ENABLED = R.string.autoGuestEnabled;
    private final int KEY_DEFAULT_BULIST_PAGE_SIZE = R.string.defaultBuListPageSize;
    private final int KEY_DEFAULT_INBOX_PAGE_SIZE = R.string.defaultInboxListPageSize;
    private final int KEY_LOG_LEVEL = R.string.logLevel;

    private ContextProvider contextProvider;

    public SettingsProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final int getDefaultBuListPageSize() {
        // Integer.parseInt throws NumberFormatException on a non-numeric value; "20" yields 20.
        return Integer.parseInt(getResourceByKey(KEY_DEFAULT_BULIST_PAGE_SIZE));
    }

    public final int getDefaultInboxPageSize() {
        return Integer.parseInt(getResourceByKey(KEY_DEFAULT_INBOX_PAGE_SIZE));
    }

    public final boolean hasInboxDomainId() {
        // False only when the value equals the sentinel name exactly (case-sensitive); an unset or
        // empty value throws MissingSettingError instead of returning false.
        return !getResourceByKey(KEY_INBOXID).equals(DomainId.NODOMAINID.name);
    }

    public final boolean hasGcmSenderId() {
        return !getResourceByKey(KEY_GCM_SENDER_ID).equals(GcmSenderId.NOSENDERID.name);
    }

    public final String getAuthZEndpoint() {
        // When baseUrl is set, getEnvironment is never called, so no environment flag needs to be
        // true.
        return baseUrl != null ? baseUrl + "authz/" : AUTHZ_ENDPOINTS.get(getEnvironment());
    }

    public final String getFrontierEndpoint() {
        return baseUrl != null ? baseUrl + "UMFrontier/" : FRONTIER_ENDPOINTS.get(getEnvironment());
    }

    public final Environment getEnvironment() {
        Environment environment;
        // Flags are checked production, staging, development and the first "true" in any case
        // wins: production "TRUE" with staging "true" gives PRODUCTION. Each flag read must be
        // defined, since a placeholder in an earlier flag throws MissingSettingError before later
        // ones are checked.
        if ("true".equalsIgnoreCase(getResourceByKey(KEY_IN_PRODUCTION))) {
            environment = Environment.PRODUCTION;
        } else if ("true".equalsIgnoreCase(getResourceByKey(KEY_IN_STAGE))) {
            environment = Environment.STAGING;
        } else if ("true".equalsIgnoreCase(getResourceByKey(KEY_IN_DEV))) {
            environment = Environment.DEVELOPMENT;
        } else {
            // Reached when all three flags are defined but none is "true".
            UmLog.error("There is no Environment. Check um_settings.xml file.");
            throw new MissingEnvironmentError();
        }
        return environment;
    }

    public final UmLog.LogLevel getLogLevel() {
        String logLevel = getResourceByKey(KEY_LOG_LEVEL).toUpperCase();
        UmLog.LogLevel level;
        try {
            // "error" is uppercased to "ERROR" and matched to the constant of that name; a missing
            // setting still throws MissingSettingError, which this catch does not cover.
            level = UmLog.LogLevel.valueOf(logLevel);
        } catch (IllegalArgumentException e) {
            // Any name LogLevel does not declare falls back to ERROR.
            level = UmLog.LogLevel.ERROR;
        }
        return level;
    }

    public static String getResourceByKey(int key) {
        // Read from the static application context, not from a ContextProvider instance; getString
        // throws Resources.NotFoundException for an unknown id.
        String value = ContextProvider.getApplicationContext().getResources().getString(key);
        // Empty text and "NEED_TO_BE_DEFINED" in any case both count as unset.
        if ("NEED_TO_BE_DEFINED".equalsIgnoreCase(value) || TextUtils.isEmpty(value)) {
            // The error carries the resource entry name so the unset setting can be found by name.
            String resourceEntryName = ContextProvider.getApplicationContext().getResources()
                    .getResourceEntryName(key);
            throw new MissingSettingError(resourceEntryName);
        }
        return value;
    }

    public enum Environment {
        PRODUCTION, STAGING, DEVELOPMENT
    }
}
