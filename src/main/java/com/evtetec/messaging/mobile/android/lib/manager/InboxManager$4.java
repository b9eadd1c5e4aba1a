package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Task that fetches an inbox list using limit. It is built with a null callback, and manager must
 * be set before execute.
 */
class InboxManager$4 extends Task {
    InboxManager manager;
    int limit;

    public final Object execute() {
        return manager.inboxService.getList$3bfc88a9(this.limit);
    }

    protected InboxManager$4() {
        super(null);
    }
}
