package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Tag-filtered page task with an explicit profileId, offset and limit. It is built with a null
 * callback, and manager must be set before execute.
 */
class ListManager$9 extends Task {
    ListManager manager;
    int offset;
    String tag;
    String profileId;
    int limit;

    public final Object execute() {
        return manager.listService.getFilteredList(this.offset, this.tag, this.profileId, this.limit);
    }

    protected ListManager$9() {
        super(null);
    }
}
