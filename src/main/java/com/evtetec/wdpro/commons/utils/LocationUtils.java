package com.evtetec.wdpro.commons.utils;

import android.location.Location;

public final class LocationUtils {

    /**
     * Determines whether one Location reading is better than the current Location fix
     * @param location  The new Location that you want to evaluate
     * @param currentBestLocation  The current Location fix, to which you want to compare the new one
     */
    public static boolean isBetterLocation(final Location location, final Location currentBestLocation) {
        // A reading newer or older by more than this wins or loses outright, whatever its
        // accuracy.
        final long FIVE_MINUTES = 1000 * 60 * 5;
        boolean isBetter = false;
        // A null new location is never better.
        if (location == null) {
            isBetter = false;
        } else if (currentBestLocation == null) {
            // A new location is always better than no location
            isBetter = true;
        } else {
            // Check whether the new location fix is newer or older
            final long timeDelta = location.getTime() - currentBestLocation.getTime();
            final boolean isSignificantlyNewer = timeDelta > FIVE_MINUTES;
            final boolean isSignificantlyOlder = timeDelta < -FIVE_MINUTES;
            // Equal timestamps count as not newer, so only better accuracy can win.
            final boolean isNewer = timeDelta > 0;

            // If it's been more than five minutes since the current location, use the new location
            if (isSignificantlyNewer) {
                isBetter = true;
                // If the new location is more than five minutes older, it is worse
            } else if (isSignificantlyOlder) {
                isBetter = false;
            } else {
                // Check whether the new location fix is more or less accurate
                final int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                final boolean isLessAccurate = accuracyDelta > 0;
                final boolean isMoreAccurate = accuracyDelta < 0;
                final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                final String provider1 = location.getProvider();
                final String provider2 = currentBestLocation.getProvider();
                // Two null providers count as the same provider.
                final boolean isFromSameProvider = provider1 == null ? provider2 == null : provider1.equals(provider2);

                // Determine location quality using a combination of timeliness and accuracy
                if (isMoreAccurate) {
                    isBetter = true;
                } else if (isNewer && !isLessAccurate) {
                    isBetter = true;
                } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                    isBetter = true;
                }
            }
        }
        return isBetter;
    }
}
