package com.evtetec.wdpro.analytics;

import com.google.common.collect.Maps;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builder class to make Maps of key/value pairs easier to create.
 *
 */
public final class AnalyticsContextDataBuilder {
    private List<Map.Entry<String, Object>> entries = new ArrayList<Map.Entry<String, Object>>();
    /**
     * Never changed in this class, so entries with a null key or null value are always dropped.
     */
    private boolean allowNull = false;

    /**
     * Adds the given key/value pair to the {@link Map}.
     *
     * @param key   The key of the key/value pair.
     * @param value The value of the key/value pair.
     * @return This {@link AnalyticsContextDataBuilder}.
     */
    public AnalyticsContextDataBuilder addEntry(String key, Object value) {
        // A null key or value is skipped silently rather than thrown, and the builder is still
        // returned for chaining.
        if (allowNull || (key != null && value != null)) {
            entries.add(new AbstractMap.SimpleImmutableEntry<String, Object>(key, value));
        }
        return this;
    }

    /**
     * Adds the given key/value pair to the {@link Map}.
     *
     * @param key   The key of the key/value pair.
     * @param value The value of the key/value pair.
     * @return This {@link AnalyticsContextDataBuilder}.
     */
    public AnalyticsContextDataBuilder addEntry(String key, int value) {
        return addEntry(key, Integer.valueOf(value));
    }

    /**
     * Get the {@link Map} representation of this object.
     *
     * @return {@link Map} of data entered through this builder.
     */
    public Map<String, Object> buildMap() {
        Map<String, Object> builtMap = Maps.newHashMap();
        // Entries are applied in insertion order, so the last value wins for a repeated key:
        // addEntry("a", 1) then addEntry("a", 2) builds {a=2}. No entries builds an empty map.
        for (Map.Entry<String, Object> entry : entries) {
            builtMap.put(entry.getKey(), entry.getValue());
        }

        return builtMap;
    }
}
