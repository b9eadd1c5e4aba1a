package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.ListService;
import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * List page task with offset and limit. The profile is the session's default profile id, or null
 * when the session has none. It is built with a null callback.
 */
class ListManager$3 extends Task {
    ListManager manager;
    int offset;
    int limit;

    public final Object execute() {
        ListService service = manager.listService;
        return service.getList(this.offset,
                service.sessionHolder.hasDefaultProfile() ? service.sessionHolder.getDefaultProfileId() : null,
                this.limit);
    }

    protected ListManager$3() {
        super(null);
    }
}
