package com.evtetec.messaging.mobile.android.lib.model;

import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents an open session for a guest.
 */
public class Session {

    /**
     * The current guest for this session
     */
    public GuestImpl guest;

    /**
     * The domains for this session, by domain id
     */
    public Map<String, InboxSummary> domains = new HashMap<String, InboxSummary>();

    /**
     * Gets the inbox domain with the given id for this session
     *
     * @return {@link com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary}
     */
    public final InboxSummary getInboxDomain(final String domainsId) {
        // Returns null when no summary is stored under the id; a null id is looked up like any
        // other key, since HashMap accepts null keys.
        return domains.get(domainsId);
    }
}
