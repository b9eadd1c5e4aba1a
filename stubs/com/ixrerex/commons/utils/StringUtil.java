/*
 * Stand-in for a member of the card-scan SDK's commons library, which is not served: only the
 * string check that the profile screens call.
 */
package com.ixrerex.commons.utils;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null or "".
     */
    public static boolean nullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
