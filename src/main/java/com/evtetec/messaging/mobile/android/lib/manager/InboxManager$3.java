package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Task that fetches an inbox list using limit. It is built with a null callback, and manager must
 * be set before execute.
 */
class InboxManager$3 extends Task {
    InboxManager manager;
    int limit;

    public final Object execute() {
        return manager.inboxService.getList$4ba2c21f(this.limit);
    }

    protected InboxManager$3() {
        super(null);
    }
}
