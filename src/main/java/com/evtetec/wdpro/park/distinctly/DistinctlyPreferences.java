/*
 * Reads a map from section keys to dates, stored as JSON in the "default" shared preferences file,
 * using a Gson that writes each Date as its millisecond count. The animation rules write this map
 * back with the same Gson, file and key, so all three must stay in step.
 */
package com.evtetec.wdpro.park.distinctly;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DistinctlyPreferences {

    final Context context;

    final Gson gsonObject;

    @Inject
    public DistinctlyPreferences(final Context context) {
        this.context = context;
        // Both adapters must agree: a Date is written as a plain millisecond number and read back
        // from one, so a stored value of 90000 becomes new Date(90000).
        gsonObject = new GsonBuilder().registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(final Date src, final Type typeOfSrc,
                    final JsonSerializationContext context) {
                return new JsonPrimitive(src.getTime());
            }
        }).registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(final JsonElement json, final Type typeOfT,
                    final JsonDeserializationContext context) throws JsonParseException {
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        }).create();
    }

    Map<String, Date> getMapFromPreferences() {
        SharedPreferences preferences = context.getSharedPreferences("default", Context.MODE_PRIVATE);

        // With nothing stored, the "{}" default parses to an empty map, so every section key looks
        // as if it never played.
        final String dashboardCardSectionMapAsString = preferences.getString("DISTINCTLY_SHARED_PREFERENCES", "{}");
        TypeToken<Map<String, Date>> token = new TypeToken<Map<String, Date>>() {
        };
        return gsonObject.fromJson(dashboardCardSectionMapAsString, token.getType());
    }
}
