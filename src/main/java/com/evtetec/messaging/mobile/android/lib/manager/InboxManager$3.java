package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Task that fetches an inbox page at offset using limit. It is built with a null callback, and
 * manager must be set before execute.
 */
class InboxManager$3 extends Task {
    InboxManager manager;
    int offset;
    int limit;

    public final Object execute() {
        return manager.inboxService.getList(this.offset, this.limit);
    }

    protected InboxManager$3() {
        super(null);
    }
}
