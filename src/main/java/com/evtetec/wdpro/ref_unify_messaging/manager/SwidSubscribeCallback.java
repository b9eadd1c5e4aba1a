/*
 * Runs when a preceding unsubscribe step completes. It then resolves the guest for swid and lets
 * SwidGuestSelectedCallback enable that guest's profile and sync it with featureList and language.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import java.util.List;

public final class SwidSubscribeCallback implements GuestManager.ExecutionCallback {
    final GuestManager guestManager;
    final String swid;
    final List featureList;
    final String language;

    public SwidSubscribeCallback(GuestManager guestManager, String swid, List featureList, String language) {
        this.guestManager = guestManager;
        this.swid = swid;
        this.featureList = featureList;
        this.language = language;
    }

    @Override
    public final void completed() {
        guestManager.checkAndSelectGuestAsync(swid, new SwidGuestSelectedCallback(this));
    }
}
