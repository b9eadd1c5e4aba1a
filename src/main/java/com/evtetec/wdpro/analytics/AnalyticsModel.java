package com.evtetec.wdpro.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics action with its context data, ready to be tracked by an {@link AnalyticsHelper}.
 *
 */
public class AnalyticsModel {
    public final String action;
    private final Map<String, Object> analyticsContext;

    protected AnalyticsModel(Builder builder) {
        this.action = builder.action;
        this.analyticsContext = builder.analyticsContext;
    }

    /**
     * The context data of the action. A new mutable map on each call.
     *
     * @return {@link Map} of context data.
     */
    public Map<String, Object> getAnalyticsContext() {
        return new HashMap<>(analyticsContext);
    }

    public static class Builder {
        protected String action;
        private final Map<String, Object> analyticsContext = new HashMap<>();

        public Builder(String action) {
            this.action = action;
        }

        public Builder addContextEntry(String key, Object value) {
            analyticsContext.put(key, value);
            return this;
        }

        public Builder addContextEntries(Map.Entry<String, String>... entries) {
            for (Map.Entry<String, String> entry : entries) {
                analyticsContext.put(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public AnalyticsModel build() {
            return new AnalyticsModel(this);
        }
    }
}
