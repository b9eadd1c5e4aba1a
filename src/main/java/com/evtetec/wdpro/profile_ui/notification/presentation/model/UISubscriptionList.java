/*
 * Row model for one subscription list in a recycler view. Its fields are final and are set from
 * the nested Builder. The builder fixes the identity fields when it is constructed and lets
 * callers set properties, enabled and loading before build(). Equality looks only at id, name and
 * description.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.model;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;

public final class UISubscriptionList implements RecyclerViewType {

    public final String id;
    public final String name;
    public final String description;
    /**
     * This is the same map object the builder filled, so withProperty calls on that builder after
     * build() also change this instance.
     */
    public final Map<String, String> properties;
    public final boolean enabled;
    public final boolean loading;

    protected UISubscriptionList(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.description = builder.description;
        this.properties = builder.properties;
        this.enabled = builder.enabled;
        this.loading = builder.loading;
    }

    @Override
    public int getViewType() {
        // Every instance reports the same constant view type.
        return 14;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UISubscriptionList)) {
            return false;
        }

        UISubscriptionList that = (UISubscriptionList) obj;

        // Nulls are compared as empty strings, so a null name equals an empty name. enabled,
        // loading and properties are ignored, so two rows that differ only in their loading state
        // count as equal.
        return ComparisonChain.start()
                .compare(Strings.nullToEmpty(this.id), Strings.nullToEmpty(that.id))
                .compare(Strings.nullToEmpty(this.name), Strings.nullToEmpty(that.name))
                .compare(Strings.nullToEmpty(this.description), Strings.nullToEmpty(that.description)).result() == 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { this.id, this.name, this.description });
    }

    public static final class Builder {

        final String id;
        final String name;
        final String description;
        /**
         * Starts as a new HashMap in the constructor and is handed to the built object as it is.
         */
        Map<String, String> properties;
        public boolean enabled;
        public boolean loading;

        public Builder(String id, String name, String description) {
            this.name = name;
            this.description = description;
            this.id = id;
            this.properties = Maps.newHashMap();
        }

        /**
         * Copies only id, name and description. Properties start empty and enabled and loading
         * start false, so callers must copy those themselves, as the presenter's toggle method
         * does.
         */
        public Builder(UISubscriptionList origin) {
            this(origin.id, origin.name, origin.description);
        }

        public Builder withProperty(String key, String value) {
            this.properties.put(key, value);
            return this;
        }

        public UISubscriptionList build() {
            return new UISubscriptionList(this);
        }
    }
}
