package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Wrapper for a UM error
 */
public class UmErrorWrapper {
}
