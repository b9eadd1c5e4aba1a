/*
 * Parses decimal integers, returning a caller-given default instead of throwing.
 */
package com.evtetec.messaging.mobile.android.lib.util;

public class ParseUtils {

    public static int stringToInt(String numericString, int defaultInt) {
        try {
            return Integer.parseInt(numericString);
        } catch (NumberFormatException e){
            return defaultInt;
        }
    }
}
