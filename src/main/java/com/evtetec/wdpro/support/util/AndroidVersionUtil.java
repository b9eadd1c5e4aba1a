package com.evtetec.wdpro.support.util;

import android.os.Build;

/**
 * Utils Class to use for android version checks
 */
public final class AndroidVersionUtil {

    /**
     * True on API 21 and later.
     */
    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True on API 24 and later.
     */
    public static boolean isNougatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

}
