package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * List page task with an explicit profile, offset and limit. It is built with a null callback, and
 * manager must be set first.
 */
class ListManager$4 extends Task {
    ListManager manager;
    int offset;
    String profile;
    int limit;

    public final Object execute() {
        return manager.listService.getList(this.offset, this.profile, this.limit);
    }

    protected ListManager$4() {
        super(null);
    }
}
