package com.evtetec.messaging.mobile.android.lib.util;

/**
 * Null-safe object helpers.
 */
public class ObjectUtils {

    /**
     * True when both are null or a equals b.
     */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns the object, or throws NullPointerException when it is null.
     */
    public static <T> T requireNonNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
