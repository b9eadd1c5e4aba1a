package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

/**
 * Filtered-list task for an explicit profileId. It is built with a null callback, and manager must
 * be set first.
 */
class ListManager$11 extends Task {
    ListManager manager;
    UMListSearchFilter filter;
    String profileId;

    public final Object execute() {
        return manager.listService.getFilteredList(filter, profileId);
    }

    protected ListManager$11() {
        super(null);
    }
}
