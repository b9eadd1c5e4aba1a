/*
 * Mutable delivery profile whose public fields are filled by Gson or by
 * ProfileOptions.applyToProfile. The getters answer the DeliveryProfile view, and lookups scan the
 * membership list or the address attributes.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeliveryProfileImpl implements DeliveryProfile {

    public String id;
    public Address address;
    /**
     * A new profile counts as enabled until something sets this to false.
     */
    public boolean enabled = true;
    public List<Subscription> memberships;
    /**
     * Gson skips transient fields by default, so this flag is never serialized;
     * GuestImpl.setCurrentDevice sets it at runtime.
     */
    public transient boolean current;
    List<String> tags;
    Map<String, String> buProperties;

    public DeliveryProfileImpl() {
        memberships = new ArrayList<>();
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final Address getAddress() {
        return address;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final List<Subscription> getMemberships() {
        return memberships;
    }

    /**
     * Scans the memberships in order and returns the first whose list id equals listId, or null if
     * none matches or the list is null. Each recipientListId must be non-null, since equals is
     * called on it.
     */
    public final Subscription getMembership(final String listId) {
        if (memberships != null) {
            for (Subscription subscription : memberships) {
                if (subscription.recipientListId.equals(listId)) {
                    return subscription;
                }
            }
        }
        return null;
    }

    @Override
    public final boolean isCurrent() {
        return current;
    }

    @Override
    public final String getDeviceId() {
        // The address must be non-null; the id comes from its "deviceId" attribute.
        return address.getDeviceId();
    }

    @Override
    public final boolean hasInboxDomainId(final String inboxDomainId) {
        // A missing address or attribute map counts as having no domain id, so the result is
        // false. The argument must be non-null because equals is called on it.
        String profileInboxDomainId = address != null && address.attributes != null
                ? address.attributes.get(AddressBuilder.Attr.inboxDomainId.name())
                : null;
        return inboxDomainId.equals(profileInboxDomainId);
    }

}
