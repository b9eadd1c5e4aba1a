/*
 * One list membership of a delivery profile: the list id, a subscription date as a long, and an
 * enabled flag.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

public class Subscription {

    public String recipientListId;
    public long subscriptionDate;
    public boolean enabled;

}
