/*
 * Mutable guest record, filled through public fields by Gson or GuestOptions.applyToGuest, that
 * owns its DeliveryProfileImpl list. Every lookup scans that list in order and returns the first
 * match or null. setCurrentDevice must run before getCurrentGcmProfile can find anything, because
 * it sets the transient current flags that method reads.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest.impl;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.ExternalIdType;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class GuestImpl implements Guest {

    public String externalId;
    public String languagePref;
    // Never null after construction; getDeliveryProfiles copies it and the lookups iterate it
    // directly.
    public List<DeliveryProfileImpl> deliveryProfiles;
    public Map<String, String> buProperties;
    public List<String> tags;
    public String buCreativeLabel;
    public ExternalIdType externalIdType;

    public GuestImpl() {
        deliveryProfiles = new ArrayList<>();
    }

    @Override
    public final String getExternalId() {
        return externalId;
    }

    @Override
    public final String getLanguagePref() {
        return languagePref;
    }

    @Override
    public final List<DeliveryProfile> getDeliveryProfiles() {
        // The list is copied into one typed by the interface and wrapped as unmodifiable. Callers
        // cannot add or remove entries, but the profiles in it are the same mutable objects.
        final List<DeliveryProfile> profiles = new ArrayList<>(deliveryProfiles.size());
        for (DeliveryProfile profile : deliveryProfiles) {
            profiles.add(profile);
        }
        return Collections.unmodifiableList(profiles);
    }

    // A null deviceId leaves every flag untouched. Otherwise each profile's flag is recomputed, so
    // with device ids A, B and A and deviceId A, the first and third become current and the second
    // is cleared. Every profile's address must be non-null.
    public final void setCurrentDevice(final String deviceId) {
        if (deviceId != null) {
            for (DeliveryProfileImpl profile : deliveryProfiles) {
                profile.current = deviceId.equals(profile.address.getDeviceId());
            }
        }
    }

    @Override
    public final DeliveryProfile getCurrentGcmProfile() {
        // When several profiles are current, the first in list order is returned.
        for (DeliveryProfile profile : deliveryProfiles) {
            if (profile.isCurrent()) {
                return profile;
            }
        }
        return null;
    }

    @Override
    public final DeliveryProfile getInboxProfile(final String domainId) {
        for (DeliveryProfile profile : deliveryProfiles) {
            // Each profile's address and attribute map must be non-null. A profile with no
            // inboxDomainId attribute is skipped, and a null domainId matches nothing.
            String address = profile.getAddress().attributes.get(AddressBuilder.Attr.inboxDomainId.name());
            if (address != null && address.equals(domainId)) {
                return profile;
            }
        }
        return null;
    }

    // Profiles without a device id are skipped, so a null deviceId returns null.
    public final DeliveryProfile getProfileThatContainsDeviceId(final String deviceId) {
        for (DeliveryProfile prof : deliveryProfiles) {
            String profileDeviceId = prof.getDeviceId();
            if (profileDeviceId != null && profileDeviceId.equals(deviceId)) {
                return prof;
            }
        }
        return null;
    }

    @Override
    public final DeliveryProfileImpl findProfileBy(final String profileId) {
        for (DeliveryProfileImpl profile : deliveryProfiles) {
            // Profiles with a null id are skipped, and a null profileId matches none.
            if (profile.id != null && profile.id.equals(profileId)) {
                return profile;
            }
        }
        return null;
    }

    // An unknown profileId is silently ignored.
    public final void enableDisableProfile(final String profileId, final boolean enabled) {
        DeliveryProfileImpl profile = findProfileBy(profileId);
        if (profile != null) {
            profile.enabled = enabled;
        }
    }

    @Override
    public final DeliveryProfile getFirstProfileByChannel(Channel channel) {
        for (DeliveryProfile profile : deliveryProfiles) {
            // The channel argument must be non-null, and profiles whose address has no channel
            // never match.
            if (channel.equals(profile.getAddress().channel)) {
                return profile;
            }
        }
        return null;
    }

}
