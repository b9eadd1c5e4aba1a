/*
 * Reports three device settings to analytics as one "User Settings" action: whether touch
 * exploration is on, whether Bluetooth is on, and whether location is available. On KitKat and
 * later the constructor registers a listener, so each touch-exploration change sends a report with
 * the new flag. trackStatus() sends a report on demand from the current flag. Every report reads
 * the location and Bluetooth state fresh at that moment.
 */
package com.evtetec.wdpro.park.monitor;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.google.common.collect.Maps;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks voiceover, bluetooth and location settings information.
 */
@Singleton
@SuppressWarnings("PMD.PrematureDeclaration")
public final class AnalyticsAccessibilityTracker {

    private final AccessibilityManager accessibilityManager;
    private final AnalyticsHelper analyticsHelper;
    private  Context context;     

    @Inject
    public AnalyticsAccessibilityTracker(Context context, AccessibilityManager accessibilityManager,
            AnalyticsHelper analyticsHelper) {
        this.accessibilityManager = accessibilityManager;
        this.analyticsHelper = analyticsHelper;
        this.context=context;

        // The touch exploration listener API needs KitKat; on older devices reports happen only
        // through explicit trackStatus calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.accessibilityManager.addTouchExplorationStateChangeListener(new AccessibilityManager.TouchExplorationStateChangeListener() {

                @Override
                public void onTouchExplorationStateChanged(boolean enabled) {
                    trackStatus(enabled);
                }
            });
        }
    }

    public void trackStatus() {
        boolean enabled = accessibilityManager.isTouchExplorationEnabled();
        trackStatus(enabled);
    }

    public void trackStatus(boolean enabled) {
        boolean talkBackEnabled = false;
        // Both checks must hold: with accessibility on but enabled false, voiceover is still
        // reported as false.
        if (accessibilityManager.isEnabled() && enabled) {
            talkBackEnabled = true;
        }
        LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough: GPS off with network location on reports "Always".
        boolean isLocationEnabled= locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| locationManager
						.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        new StringBuilder().append(talkBackEnabled);
        // getDefaultAdapter returns null on devices without Bluetooth; the null check makes those
        // devices report bluetooth as off.
        boolean bltEnabled = BluetoothAdapter.getDefaultAdapter() != null
				&& BluetoothAdapter.getDefaultAdapter().isEnabled();
        analyticsHelper.trackAction("User Settings", Maps.immutableEntry("voiceover",
                AnalyticsConstants.getBooleanAsString(talkBackEnabled)),
				Maps.immutableEntry("bluetooth",
						AnalyticsConstants.getBooleanAsString(bltEnabled)), Maps.immutableEntry("location.info",
								isLocationEnabled ? "Always"
								: "Never"));
    }
}
