/*
 * Joins several unsubscribe steps. Each completion removes its swid from the shared previousSwids
 * list, and callback runs once that list becomes empty.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import java.util.List;

public final class UnsubscribeJoinCallback implements GuestManager.ExecutionCallback {
    final GuestManager guestManager;
    final List previousSwids;
    final String swid;
    final GuestManager.ExecutionCallback callback;

    public UnsubscribeJoinCallback(GuestManager guestManager, List previousSwids, String swid, GuestManager.ExecutionCallback callback) {
        this.guestManager = guestManager;
        this.previousSwids = previousSwids;
        this.swid = swid;
        this.callback = callback;
    }

    @Override
    public final void completed() {
        // List.remove takes out only the first matching entry, so a swid listed twice needs two
        // completions.
        previousSwids.remove(swid);

        if (previousSwids.isEmpty()) {
            callback.completed();
        }
    }
}
