package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.ListService;
import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Tag-filtered page task with offset and limit. The profile is the session's default profile id,
 * or null when absent. It is built with a null callback.
 */
class ListManager$7 extends Task {
    ListManager manager;
    int offset;
    String tag;
  int limit;

    public final Object execute() {
        ListService service = manager.listService;
        return service.getFilteredList(this.offset, this.tag,
                service.sessionHolder.hasDefaultProfile() ? service.sessionHolder.getDefaultProfileId() : null,
                this.limit);
    }

    protected ListManager$7() {
        super(null);
    }
}
