package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown when there is no device id.
 */
public class NoDeviceIdException extends RuntimeException {
}
