/*
 * Carries optional delivery-profile fields as a JsonObject and writes the present ones onto a
 * DeliveryProfileImpl. The Builder turns an Address into a JSON tree, and applyToProfile turns it
 * back into a new Address.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class ProfileOptions {

    private static final Gson gson = new Gson();

    public final JsonObject json;

    private ProfileOptions(final JsonObject json) {
        this.json = json;
    }

    /**
     * Only keys present in the JSON are applied; the others keep the profile's current values.
     */
    public final void applyToProfile(final DeliveryProfileImpl prof) {
        if (json.has("enabled")) {
            prof.enabled = json.get("enabled").getAsBoolean();
        }
        if (json.has("address")) {
            // Gson rebuilds a fresh Address from the tree, so the profile does not share the
            // instance passed to the builder.
            prof.address = gson.fromJson(json.get("address"), Address.class);
        }
        if (json.has("buProperties")) {
            prof.buProperties = gson.fromJson(json.get("buProperties"), Map.class);
        }
        if (json.has("tags")) {
            prof.tags = gson.fromJson(json.get("tags"), List.class);
        }
    }

    public static class Builder {

        /**
         * Package-private, so only this package can reach the raw JSON before build.
         */
        JsonObject json;

        public Builder() {
            this.json = new JsonObject();
        }

        public final Builder address(final Address address) {
            // toJsonTree serializes the channel and attribute map, which applyToProfile later
            // reads back.
            json.add("address", gson.toJsonTree(address));
            return this;
        }

        public final ProfileOptions build() {
            return new ProfileOptions(json);
        }

    }

}
