/*
 * Reports whether the app currently holds the fine location permission, using the support
 * library's self-permission check.
 */
package com.evtetec.wdpro.commons.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class PermissionsHelper {

    public static boolean checkLocationPermission(final Context context) {
        // Any result other than granted gives false, and holding only coarse location also gives
        // false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

}
