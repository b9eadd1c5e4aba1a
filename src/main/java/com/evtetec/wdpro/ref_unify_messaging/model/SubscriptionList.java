/*
 * Models one subscription list built through the nested Builder. The builder takes id, name, type
 * and description up front, collects properties through withProperty and has enabled set directly;
 * build then copies each value into the final fields.
 */
package com.evtetec.wdpro.ref_unify_messaging.model;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A subscription list looks a lot like <code>BuList</code>. It represents
 * our internal data model.
 */
public final class SubscriptionList {

    private final String type;
    public final String id;
    public final String name;
    public final String description;
    public final boolean enabled;
    @SuppressWarnings("unused")
    public final Map<String, String> properties;

    private SubscriptionList(final Builder builder) {
        this.type = builder.type;
        this.id = builder.id;
        this.name = builder.name;
        this.description = builder.description;
        this.enabled = builder.enabled;
        // The map is handed over by reference, not copied, so properties added to the same builder
        // after build also appear in lists it has already built.
        this.properties = builder.properties;
    }

    public final static class Builder {
        final String id;
        final String name;
        final String type;
        final String description;
        /**
         * Public and without a setter, so callers assign it directly; it stays false unless set
         * before build.
         */
        public boolean enabled;

        Map<String, String> properties;

        public Builder(final String id, final String name, final String type, final String description) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.description = description;
            // Starts as an empty HashMap, so a list built without properties has an empty map, not
            // null; a repeated key keeps only its last value.
            this.properties = Maps.newHashMap();

        }

        public final Builder withProperty(final String k, final String v) {
            this.properties.put(k, v);
            return this;
        }

        public final SubscriptionList build() {
            final SubscriptionList newList = new SubscriptionList(this);
            return newList;
        }
    }

}
