package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Task that fetches a page of inboxDomainId at offset using limit. It is built with a null
 * callback, and manager must be set before execute.
 */
class InboxManager$4 extends Task {
    InboxManager manager;
    String inboxDomainId;
    int offset;
    int limit;

    public final Object execute() {
        return manager.inboxService.fetchList(this.inboxDomainId, this.offset, this.limit);
    }

    protected InboxManager$4() {
        super(null);
    }
}
