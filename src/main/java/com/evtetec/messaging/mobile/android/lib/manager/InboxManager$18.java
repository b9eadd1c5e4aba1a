package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Task that returns the summary for inboxDomainId. It is built with a null callback, and manager
 * must be set before execute.
 */
class InboxManager$18 extends Task {
    InboxManager manager;
    String inboxDomainId;

    public final Object execute() {
        return manager.inboxService.getInboxSummary(this.inboxDomainId);
    }

    protected InboxManager$18() {
        super(null);
    }
}
