package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.model.guest.Address;
import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;

import java.util.HashMap;
import java.util.Map;

/**
 * Class: AddressBuilder
 *
 * This is a convenience class responsible for managing 'Address' objects.
 * Complete with a attributes map, and an associated channel
 *
 * @see Address
 * @see Map
 */
public class AddressBuilder {

    /**
     * Shorthand for building one key/value pair for newAddress.
     */
    public static AttrPair attr(Attr key, String value) {
        return new AttrPair(key, value);
    }

    public static Address newAddress(Channel channel, AttrPair... pairs) {
        // Keys are the enum constant names, e.g. Attr.deviceId becomes "deviceId". If a key
        // repeats, the last pair wins. No pairs give an empty map.
        Map<String, String> asMap = new HashMap<String, String>();
        for (AttrPair pair : pairs) {
            asMap.put(pair.key.name(), pair.value);
        }
        Address address = new Address();
        address.attributes = asMap;
        address.channel = channel;
        return address;
    }

    public enum Attr {
        mdn,
        deviceId,
        emailAddress,
        applicationId,
        applicationToken,
        inboxDomainId,
        guestId
    }

    /**
     * Immutable key/value pair; value may be null.
     */
    public static class AttrPair {
        final Attr key;
        final String value;

        public AttrPair(Attr key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
