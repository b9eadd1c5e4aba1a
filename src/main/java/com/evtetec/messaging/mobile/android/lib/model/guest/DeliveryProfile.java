/*
 * Read-only view of one delivery profile: its address, enabled flag, list memberships and device
 * identity.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import java.util.List;

public interface DeliveryProfile {

    String getId();

    Address getAddress();

    boolean isEnabled();

    List<Subscription> getMemberships();

    boolean isCurrent();

    String getDeviceId();

    boolean hasInboxDomainId(String inboxDomainId);

}
