/*
 * Carries optional guest fields as a Gson JsonObject and copies onto a GuestImpl only the keys
 * that are present. The Builder fills the object and build wraps it. The getters read single keys
 * and assume they exist, so applyToGuest calls each one only after a has check.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class GuestOptions {

    /**
     * One shared Gson instance serves every conversion in this class.
     */
    private static final Gson gson = new Gson();

    public final JsonObject json;

    private GuestOptions(final JsonObject json) {
        this.json = json;
    }

    /**
     * A key that is absent leaves the guest's field as it was, so options built with only
     * externalId change only that field.
     */
    public final void applyToGuest(final GuestImpl guest) {
        if (json.has("tags")) {
            guest.tags = getTags();
        }
        if (json.has("languagePref")) {
            guest.languagePref = getLanguagePref();
        }
        if (json.has("buProperties")) {
            guest.buProperties = getBuProperties();
        }
        if (json.has("externalId")) {
            guest.externalId = getExternalId();
        }
        if (json.has("externalIdType")) {
            guest.externalIdType = getExternalIdType();
        }
        if (json.has("buCreativeLabel")) {
            guest.buCreativeLabel = getBuCreativeLabel();
        }
    }

    public final List<String> getTags() {
        // With the raw List.class target Gson chooses the element types itself; JSON strings come
        // back as String values.
        return gson.fromJson(json.get("tags").getAsJsonArray(), List.class);
    }

    public final String getLanguagePref() {
        return json.get("languagePref").getAsString();
    }

    public final Map<String, String> getBuProperties() {
        // As with tags, Gson picks the map's concrete class because the target is the raw
        // Map.class.
        return gson.fromJson(json.get("buProperties").getAsJsonObject(), Map.class);
    }

    public final String getExternalId() {
        return json.get("externalId").getAsString();
    }

    public final ExternalIdType getExternalIdType() {
        // Gson maps a JSON string to the enum constant with that name, for example "SWID" to SWID.
        return gson.fromJson(json.get("externalIdType").getAsJsonPrimitive(), ExternalIdType.class);
    }

    public final String getBuCreativeLabel() {
        return json.get("buCreativeLabel").getAsString();
    }

    /**
     * Only externalId can be set through this builder. build hands over the builder's own
     * JsonObject, so later calls on the builder also change options already built.
     */
    public static class Builder {

        public JsonObject json;

        public Builder() {
            this.json = new JsonObject();
        }

        public final Builder externalId(final String externalId) {
            json.addProperty("externalId", externalId);
            return this;
        }

        public final GuestOptions build() {
            return new GuestOptions(json);
        }

    }

}
