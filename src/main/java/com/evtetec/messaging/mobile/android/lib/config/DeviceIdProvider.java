package com.evtetec.messaging.mobile.android.lib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evtetec.messaging.mobile.android.lib.service.VersionService;
import com.evtetec.messaging.mobile.android.lib.util.DeviceDataUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Manages the device id issued by Google's GCM.
 */
public class DeviceIdProvider {

    private ContextProvider contextProvider;
    private SettingsProvider settingsProvider;

    private VersionService versionService;

    /**
     * With these values there are four registration tries, with waits of 100, 200 and 400 ms
     * between them (700 ms in total).
     */
    private long BACKOFF_MILLI_SECONDS = 100;
    private int MAX_ATTEMPTS = 3;

    public DeviceIdProvider(ContextProvider contextProvider,
                            SettingsProvider settingsProvider,
                            VersionService versionService) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.versionService = versionService;
    }

    /**
     * Gets the device id issued by Google's GCM.
     *
     * @return the device ID
     */
    public final String getDeviceId() {
        String deviceId = null;
        // Without a GCM sender id this returns null and no stored id is read or written.
        if (settingsProvider.hasGcmSenderId()) {
            Context applicationContext = ContextProvider.getApplicationContext();
            // This is empty when nothing has been stored yet, which forces a new registration.
            deviceId = loadPreviousDeviceId();
            // Reuse the stored device id while app and OS versions are unchanged
            if (!TextUtils.isEmpty(deviceId) && !hasVersionChanged()) {
                return deviceId;
            }

            boolean gcmSupported = true;

            // Check device for Play Services APK.
            if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(ContextProvider.getApplicationContext()) != ConnectionResult.SUCCESS) {
                UmLog.warning("PlayServices not found in device");
                gcmSupported = false;
            }

            if (gcmSupported) {
                // This blocks the calling thread through every retry and its sleep.
                deviceId = registerDevice(applicationContext, MAX_ATTEMPTS, BACKOFF_MILLI_SECONDS);
            } else {
                UmLog.warning("Could not register device on GCM");
                deviceId = null;
            }
            // A failed registration leaves the old stored id and versions untouched, so the next
            // call registers again.
            if (deviceId != null) {
                savePreviousDeviceId(deviceId);
            }
        }
        return deviceId;
    }

    /**
     * Registers device on GCM service.
     *
     * @param context     Android's application {@link Context}
     * @param maxAttempts number of retries to register the device
     * @param backOff     milliseconds to wait between attempts
     * @return              GCM device ID, null if error
     */
    private String registerDevice(Context context, int maxAttempts, long backOff) {
        String deviceId = null;

        // The loop runs from 0 to maxAttempts inclusive, so maxAttempts + 1 tries are made.
        for (int i = 0; i <= maxAttempts; i++) {

            try {
                GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
                String senderId = SettingsProvider.getResourceByKey(settingsProvider.KEY_GCM_SENDER_ID);
                deviceId = gcm.register(senderId);
                UmLog.status("New device id: " + deviceId);
                return deviceId;
            } catch (IOException e) {
                deviceId = null;
                if (i < maxAttempts) {
                    UmLog.warning("retrying device registration on GCM");
                    try {
                        UmLog.status("Sleeping for " + backOff + " ms before retry");
                        Thread.sleep(backOff);
                    } catch (InterruptedException e1) {
                        UmLog.status("Thread interrupted: abort remaining retries!");
                        // The interrupt flag is restored. Later sleeps then throw at once, so the
                        // remaining tries run without waiting.
                        Thread.currentThread().interrupt();
                    }

                    // increase backoff exponentially
                    backOff *= 2;
                } else {
                    UmLog.warning("Could not register device on GCM");
                }
            }
        }

        // This is reached only after every try has failed, and deviceId is then null.
        return deviceId;
    }

    /**
     * Finds out if application or OS version has changed since the device id was last saved.
     *
     * @return <strong>true</strong> if version changed, <strong>false</strong> otherwise
     */
    private boolean hasVersionChanged() {

        // This reads the same device preferences that savePreviousDeviceId writes the versions to.
        SharedPreferences shPref = versionService.getSharedPreferencesForDevice();
        String storedAppVersion = shPref.getString("APP_VERSION", "");
        String storedOSVersion = shPref.getString("OS_VERSION", "");

        boolean samePrevAppVersion = storedAppVersion.equals(DeviceDataUtils.getAppVersion(versionService.context));
        boolean samePrevOSVersion = storedOSVersion.equals(DeviceDataUtils.getOSVersion());

        return !(samePrevAppVersion && samePrevOSVersion);
    }

    /**
     * Loads previous device id previously stored via {@link #savePreviousDeviceId(String)}.
     *
     * @return the device ID
     */
    private String loadPreviousDeviceId() {
        // The preferences file is named after this class and opened in private mode. It must match
        // the name used in savePreviousDeviceId.
        SharedPreferences shPref = ContextProvider.getApplicationContext().getSharedPreferences(DeviceIdProvider.class.getSimpleName(),
                Context.MODE_PRIVATE);
        String deviceId = shPref.getString("DEVICE_ID", "");
        UmLog.status("Loading device id: " + deviceId);
        return deviceId;
    }

    /**
     * Saves device ID in shared preferences file for later use.
     *
     * @param deviceId the device ID to store
     */
    private void savePreviousDeviceId(String deviceId) {

        SharedPreferences shPref = ContextProvider.getApplicationContext().getSharedPreferences(DeviceIdProvider.class.getSimpleName(),
                Context.MODE_PRIVATE);
        UmLog.status("Saving deviceId: " + deviceId);
        SharedPreferences.Editor shPrefEdit = shPref.edit();
        shPrefEdit.putString("DEVICE_ID", deviceId);
        // apply() writes to disk asynchronously, but the new value is visible to readers right
        // away.
        shPrefEdit.apply();

        // Remember the versions the device id was issued for
        SharedPreferences.Editor versionEdit = versionService.getSharedPreferencesForDevice().edit();
        versionEdit.putString("APP_VERSION", DeviceDataUtils.getAppVersion(versionService.context));
        versionEdit.putString("OS_VERSION", DeviceDataUtils.getOSVersion());
        versionEdit.apply();

    }
}
