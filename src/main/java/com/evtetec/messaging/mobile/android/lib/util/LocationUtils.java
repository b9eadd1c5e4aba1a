/*
 * Declares an empty public class with no fields or methods.
 */
package com.evtetec.messaging.mobile.android.lib.util;

public class LocationUtils {

}
