/*
 * Gson deserializer that reads a JSON object into ExplorerDiningAvailabilityFacets. Each member
 * name becomes a facet name, and each member's value is handed to the Gson context to be read as a
 * list of ExplorerFacetValue.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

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

public class ExplorerFacetDeserializer implements JsonDeserializer<ExplorerDiningAvailabilityFacets> {

  @Override
  public ExplorerDiningAvailabilityFacets deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
      context) throws JsonParseException {
    JsonObject jsonObject = json.getAsJsonObject();

    final ExplorerDiningAvailabilityFacets.Builder builder = new ExplorerDiningAvailabilityFacets.Builder();
    final Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
    // For {"a":[...],"b":[...]} the builder gets two facets, "a" and "b". JSON object member names
    // are unique, so no facet replaces another here, and an empty object gives an empty map.
    if (!entries.isEmpty()) for (Map.Entry<String, JsonElement> entry : entries) {
      List<ExplorerFacetValue> facetValueList = context.deserialize(entry.getValue(), new
          TypeToken<List<ExplorerFacetValue>>() {}.getType());
      builder.addFacet(entry.getKey(), facetValueList);
    }
    return builder.build();
  }
}
