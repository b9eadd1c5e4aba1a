/*
 * Wraps one private shared-preferences file named "default" in static getters and setters. Objects
 * are stored as Gson JSON strings through an instrumentation wrapper. Every write commits
 * synchronously on the calling thread, and the commit result is ignored.
 */
package com.evtetec.wdpro.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;

/**
 * Convenience wrapper to retrieve application settings.
 */
public final class SharedPreferenceUtility {
    private static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences("default", Context.MODE_PRIVATE).edit();
    }

    /**
     * Stores the object as JSON under the given key.
     */
    public static void putObject(Context context, String key, Object object, Type type) {
        String value = GsonInstrumentation.toJson(new Gson(), object, type);
        // commit() writes to disk before returning, so the calling thread waits for the write to
        // finish.
        getEditor(context).putString(key, value).commit();
    }

    /**
     * The returned type is not checked here. T is inferred at the call site, so a mismatched Type
     * surfaces as a ClassCastException in the caller.
     */
    public static <T> T getObject(Context context, String key, Type type) {
        Gson gson = new Gson();
        String value = context.getSharedPreferences("default", Context.MODE_PRIVATE).getString(key, null);
        T object = null;
        // A missing key or an empty stored string yields null instead of attempting to parse.
        if (!Strings.isNullOrEmpty(value)) {
            object = GsonInstrumentation.fromJson(gson, value, type);
        }
        return object;
    }

    public static void putString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }
    
    public static void putBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("default", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
    
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("default", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
    
    /**
     * The default is -1, so a stored -1 cannot be told apart from a missing key.
     */
    public static int getInt(Context context, String key) {
        return context.getSharedPreferences("default", Context.MODE_PRIVATE).getInt(key, -1);
    }
}
