package com.evtetec.messaging.mobile.android.lib.config;

/**
 * Defines constants to be widely used in the module.
 */
public class Constants {
}
