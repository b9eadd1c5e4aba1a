/*
 * Gson deserializer that turns a JSON object keyed by facility id into an
 * ExplorerDiningAvailability, with one ExplorerDiningAvailableTimeWrapper per key. Each key's
 * "availableTimes" array is handed back to the Gson context to be read as a list of
 * ExplorerDiningAvailableTime.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExplorerDiningAvailabilityDeserializer implements JsonDeserializer<ExplorerDiningAvailability> {

  private static final String AVAILABLE_TIMES_KEY = "availableTimes";

  @Override
  public ExplorerDiningAvailability deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    JsonObject jsonObject = json.getAsJsonObject();

    final ExplorerDiningAvailability.Builder builder = new ExplorerDiningAvailability.Builder();
    final Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
    // For {"f1":{"availableTimes":[...]},"f2":{...}} this adds two wrappers with facility ids "f1"
    // and "f2"; an empty object yields an availability with an empty list.
    if (!entries.isEmpty()) for (Map.Entry<String, JsonElement> entry : entries) {
      // A value that is not an object makes getAsJsonObject throw, and an "availableTimes" value
      // that is not an array fails the cast.
      JsonArray jsonArray = (JsonArray) entry.getValue().getAsJsonObject().get(AVAILABLE_TIMES_KEY);
      List<ExplorerDiningAvailableTime> availableTimeList = context.deserialize(jsonArray, new TypeToken<List<ExplorerDiningAvailableTime>>() {}.getType());
      ExplorerDiningAvailableTimeWrapper timeWrapper = new ExplorerDiningAvailableTimeWrapper(entry.getKey(), availableTimeList);
      builder.addAvailableTime(timeWrapper);
    }
    return builder.build();
  }
}
