/*
 * Lists the delivery channels an address can name; each constant stores its own name as a string.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

public enum Channel {
    APNS_PUSH("APNS_PUSH"),
    GCM("GCM"),
    INBOX("INBOX"),
    EMAIL("EMAIL"),
    SMS("SMS");

    private String name;

    Channel(String name) {
        this.name = name;
    }
}
