package com.evtetec.messaging.mobile.android.lib.config;

/**
 * Provides application settings.
 */
public class Settings {
}
