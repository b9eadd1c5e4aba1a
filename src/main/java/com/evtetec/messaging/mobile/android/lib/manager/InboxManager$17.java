package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Task that returns the current inbox summary. It is built with a null callback, and manager must
 * be assigned before execute runs.
 */
class InboxManager$17 extends Task {
    InboxManager manager;

    public final Object execute() {
        return manager.inboxService.getCurrentInboxSummary();
    }

    protected InboxManager$17() {
        super(null);
    }
}
