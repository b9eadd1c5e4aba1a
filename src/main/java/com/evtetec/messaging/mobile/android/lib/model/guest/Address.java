/*
 * Holds a delivery address as a channel plus free-form string attributes. The device id is read
 * from the "deviceId" attribute. Two addresses are equal when both the channel and the attribute
 * map match.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import java.util.Map;

public class Address {

    public Channel channel;
    public Map<String, String> attributes;

    /**
     * The attributes map must be non-null here, unlike in equals and hashCode, which treat a null
     * map as a value.
     */
    public final String getDeviceId() {
        return this.attributes.get("deviceId");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Address address = (Address) o;

        // The channel is an enum, so an identity check is enough to compare it.
        if (channel != address.channel) {
            return false;
        }
        if (attributes != null) {
            return attributes.equals(address.attributes);
        } else {
            return address.attributes == null;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal addresses always hash alike.
        int result = channel != null ? channel.hashCode() : 0;
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        return result;
    }
}
