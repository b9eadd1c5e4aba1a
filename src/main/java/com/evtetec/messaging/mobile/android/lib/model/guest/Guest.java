/*
 * Read-only view of a guest: identity, language preference and delivery profiles, plus lookups
 * that pick one profile by current device, inbox domain, id or channel.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import java.util.List;

public interface Guest {

    String getExternalId();

    String getLanguagePref();

    List<DeliveryProfile> getDeliveryProfiles();

    DeliveryProfile getCurrentGcmProfile();

    DeliveryProfile getInboxProfile(String domainId);

    DeliveryProfileImpl findProfileBy(String profileId);

    DeliveryProfile getFirstProfileByChannel(Channel channel);

}
