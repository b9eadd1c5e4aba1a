/*
 * Builds a preference screen of debug switches in code: lists, checkboxes, text fields, a date
 * picker and action rows. onCreate first injects the dependencies, because the screen's starting
 * values are read from the injected Settings, AuthenticationManager and MapConfiguration. Every
 * item except the cluster-zoom field is non-persistent, so its value shown comes from
 * Settings.config and a change reaches the app only through the listener object given this
 * fragment. The list, check and action helpers share the key, title and non-persistent setup, and
 * the caller adds its own listener.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings.Secure;
import android.view.View;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.settings.Config;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.views.preference.DatePickerPreference;

import java.util.TimeZone;

import javax.inject.Inject;

/**
 * The hidden settings, unlocked from the about screen. Each change is written to the saved config
 * by its listener; an environment change applies from the next start.
 */
public final class SettingsFragment extends PreferenceFragment {

    /**
     * A level's index is the value DLog takes: 0 prints everything, 5 only assertions.
     */
    static final String[] LOG_LEVELS = {"Verbose", "Debug", "Info", "Warn", "Error", "Assert"};

    /**
     * The injected fields stay null until the inject call in onCreate, so nothing may read them
     * before then.
     */
    @Inject
    Settings settings;
    @Inject
    AuthenticationManager authenticationManager;
    @Inject
    DisneySqliteOpenHelper disneySqlite;
    @Inject
    AppConfiguration appConfiguration;
    @Inject
    SyncOperationsGroup syncOperationsGroup;
    @Inject
    MapConfiguration mapConfiguration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application must implement ParkLibComponentProvider, or the cast throws. Injection
        // has to come before the next lines read settings.config.
        Activity activity = getActivity();
        ((ParkLibComponentProvider) activity.getApplication()).getParkLibComponent().inject(this);
        Config config = settings.config;
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(activity);

        // The environment choices are the keys of availableEnvironments, listed in that map's key
        // order.
        String[] environments = (String[]) settings.availableEnvironments.keySet().toArray(new String[0]);
        screen.addPreference(list("environment", "Environment", environments, config.selectedEnvironment,
                new EnvironmentPreferenceListener(this)));

        CheckBoxPreference softLaunch = check("soft_launch", "Soft launch header", config.softLaunchEnabled);
        softLaunch.setOnPreferenceChangeListener(new SoftLaunchPreferenceListener(this));
        screen.addPreference(softLaunch);

        // Math.max clamps a negative stored level to index 0. For example, -1 shows "Verbose".
        screen.addPreference(list("log_level", "Log level", LOG_LEVELS, LOG_LEVELS[Math.max(0, config.getLoggingLevel())],
                new LogLevelPreferenceListener(this)));
        // The entries are FeatureState.STATES and the current value is String.valueOf of the
        // state, so a state's string form must equal one entry for it to show as selected.
        screen.addPreference(list("dine_mods", "Dine modifications", Config.FeatureState.STATES,
                String.valueOf(config.dineModsState), new DineModsPreferenceListener(this)));
        screen.addPreference(list("dine_booking", "Dine booking", Config.FeatureState.STATES,
                String.valueOf(config.dineBookingState), new DineBookingPreferenceListener(this)));

        CheckBoxPreference propertyBounds = check("display_property_bounds", "Display property bounds",
                config.displayPropertyBoundsEnabled);
        propertyBounds.setOnPreferenceChangeListener(new DisplayPropertyBoundsPreferenceListener(this));
        screen.addPreference(propertyBounds);

        // Kept in the default preferences, where the map configuration reads it.
        EditTextPreference clusterZoom = new EditTextPreference(activity);
        // This key is the one the map configuration looks up, which is why this field is left
        // persistent.
        clusterZoom.setKey("debug_start_clustering_at");
        clusterZoom.setTitle("Start clustering at zoom");
        // The summary is set only here, from the map configuration, so it shows the zoom as it was
        // when the screen was built.
        clusterZoom.setSummary(String.valueOf(mapConfiguration.getClusterZoom()));
        screen.addPreference(clusterZoom);

        // One Time on the device's default zone is shared by the picker and its listener, so the
        // date shown and the date read back use the same zone.
        Time time = new Time(TimeZone.getDefault());
        DatePickerPreference timeMachine = new DatePickerPreference(activity);
        timeMachine.setKey("time_machine_date");
        timeMachine.setTitle("Time machine date");
        timeMachine.setPersistent(false);
        // With no sellable date in the config, the picker keeps its own default date.
        if (config.ticketSalesSellableOnDate != null) {
            timeMachine.setDate(config.ticketSalesSellableOnDate, time.timezone);
        }
        timeMachine.setOnPreferenceChangeListener(new TimeMachineDatePreferenceListener(this, timeMachine, time));
        screen.addPreference(timeMachine);

        CheckBoxPreference screenshot = check("ticket_sales_screenshot", "Ticket sales screenshot",
                config.ticketSalesScreenshotEnabled);
        screenshot.setOnPreferenceChangeListener(new TicketSalesScreenshotPreferenceListener(this));
        screen.addPreference(screenshot);

        // This row has no click listener. Its summary shows the guest's SWID when signed in, or
        // "-" otherwise, as read once at creation.
        Preference guest = action("guest", "Signed-in guest", null);
        guest.setSummary(authenticationManager.isUserAuthenticated() ? authenticationManager.getUserSwid() : "-");
        screen.addPreference(guest);
        screen.addPreference(action("clear_data", "Clear data", new ClearDataClickListener(this)));
        screen.addPreference(action("force_sync", "Force sync", new ForceSyncClickListener(this)));
        screen.addPreference(action("crash_on_purpose", "Crash on purpose", new CrashOnPurposeClickListener(this)));

        // Not persisted. Its listener is given the device's ANDROID_ID, read once here.
        EditTextPreference deviceIdMatch = new EditTextPreference(activity);
        deviceIdMatch.setKey("device_id_match");
        deviceIdMatch.setTitle("Device id match");
        deviceIdMatch.setPersistent(false);
        deviceIdMatch.setOnPreferenceChangeListener(new DeviceIdMatchListener(this,
                Secure.getString(activity.getContentResolver(), Secure.ANDROID_ID)));
        screen.addPreference(deviceIdMatch);

        // The screen is attached only after all items have been added to it.
        setPreferenceScreen(screen);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shown over the about screen, so it must not let that screen show through.
        view.setBackgroundColor(Color.WHITE);
        // A clickable view consumes taps on its empty areas, so they do not reach the about screen
        // beneath.
        view.setClickable(true);
    }

    /**
     * Entries and entry values are the same array, so the label shown and the value handed to the
     * listener are one string. The "%s" summary makes the ListPreference show its current entry.
     */
    private ListPreference list(String key, String title, String[] values, String value,
                                Preference.OnPreferenceChangeListener listener) {
        ListPreference preference = new ListPreference(getActivity());
        preference.setKey(key);
        preference.setTitle(title);
        preference.setPersistent(false);
        preference.setEntries(values);
        preference.setEntryValues(values);
        preference.setValue(value);
        preference.setSummary("%s");
        preference.setOnPreferenceChangeListener(listener);
        return preference;
    }

    /**
     * No listener is set here. Each caller attaches its own.
     */
    private CheckBoxPreference check(String key, String title, boolean checked) {
        CheckBoxPreference preference = new CheckBoxPreference(getActivity());
        preference.setKey(key);
        preference.setTitle(title);
        preference.setPersistent(false);
        preference.setChecked(checked);
        return preference;
    }

    /**
     * A null listener leaves the row inert, as with the signed-in guest row.
     */
    private Preference action(String key, String title, Preference.OnPreferenceClickListener listener) {
        Preference preference = new Preference(getActivity());
        preference.setKey(key);
        preference.setTitle(title);
        preference.setPersistent(false);
        preference.setOnPreferenceClickListener(listener);
        return preference;
    }
}
