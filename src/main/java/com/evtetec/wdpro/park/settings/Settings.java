/*
 * Loads the named environments from a raw JSON resource and the Config from the "current_env" key
 * of the "settings" preferences, falling back to a default raw file that it then saves there.
 * Subclasses supply the Gson map type and a hook that copies the selected parsed environment.
 * getEnvironment calls that hook once and caches the result. The constructor also passes the
 * config's logging level to DLog.
 */
package com.evtetec.wdpro.park.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.park.R;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

public abstract class Settings<T extends Environment> {
    public Map<String, T> availableEnvironments;
    public Config config;
    private T currentEnvironment;
    private DisneyLocale locale;

    @SuppressWarnings("unchecked")
    public Settings(Context context, DisneyLocale locale) {
        Gson gson = new Gson();

        Reader envReader = readFile(context, R.raw.environments);
        // Called on the subclass while this constructor is still running.
        Type mapType = getMapType();
        try {
            availableEnvironments = GsonInstrumentation.fromJson(gson, envReader, mapType);
        } finally {
            closeQuietly(envReader);
        }

        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Only the default path below checks selectedEnvironment against the environment map.
        if (preferences.contains("current_env")) {
            // If we've saved the settings in preferences.
            Gson configGson = new Gson();
            String configString = preferences.getString("current_env", "");
            config = GsonInstrumentation.fromJson(configGson, configString, Config.class);
        }

        // Also reached when the stored string parses to null, in which case the default file
        // replaces it.
        if (config == null) {
            // No settings saved, use the default from raw file.
            Reader defaultConfigReader = readFile(context, R.raw.default_config);
            try {
                config = GsonInstrumentation.fromJson(gson, defaultConfigReader, Config.class);
            } finally {
                closeQuietly(defaultConfigReader);
            }

            // Throws before anything is saved if the default names an environment that the
            // environments file lacks.
            if (!availableEnvironments.containsKey(config.selectedEnvironment)) {
                throw new IllegalArgumentException("The selected default environment is not available.");
            }

            // Persists the default, so later launches take the preferences path above.
            saveConfigToPreferences(context);
        }

        DLog.setLoggingLevel(config.getLoggingLevel());
        this.locale = locale;
    }

    /**
     * Get the current environment.
     *
     * @return current environment
     */
    @SuppressWarnings("unchecked")
    public final T getEnvironment() {
        // After the first call the cache is kept, so later changes to config.selectedEnvironment
        // do not change the result.
        if (currentEnvironment == null) {
            // Parse the selected environment once and cache it.
            try {
                // The parsed environment is copied through the subclass so that it carries the locale.
                currentEnvironment = createNewEnvironment(availableEnvironments.get(config.selectedEnvironment));
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("There is a problem with the Environment type.");
            }
        }
        return currentEnvironment;
    }

    protected abstract T createNewEnvironment(final Environment jsonEnvironment);

    protected abstract Type getMapType();

    private static Reader readFile(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        // Decodes as UTF-8 whatever the device's default charset is; the caller owns the reader
        // and must close it.
        return new InputStreamReader(inputStream, Charset.forName("UTF-8"));
    }

    private static void closeQuietly(Reader reader) {
        try {
            reader.close();
        } catch (IOException ignored) {
            // Nothing useful to do if closing a raw resource fails.
        }
    }

    public final void saveConfigToPreferences(Context context) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the caller is not blocked.
        editor.putString("current_env", GsonInstrumentation.toJson(new Gson(), config)).apply();
    }
}
