/*
 * Resumes CurrentGuestCallback's request once the previous guest has been unsubscribed. It selects
 * the anonymous guest when no swid was asked for and the swid's guest otherwise, and the select
 * callbacks fall back to registration.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.google.common.base.Strings;

final class PreviousGuestUnsubscribedCallback implements GuestManager.ExecutionCallback {
    final CurrentGuestCallback outer;

    PreviousGuestUnsubscribedCallback(CurrentGuestCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void completed() {
        GuestManager guestManager = outer.guestManager;
        String swid = outer.swid;
        Callback guestCallback = outer.guestCallback;
        // Results come back through NonNullGuestCallback, so a null guest reaches guestCallback as
        // a failure.
        NonNullGuestCallback memCallback = new NonNullGuestCallback(guestManager, guestCallback);

        if (Strings.isNullOrEmpty(swid)) {
            if (!guestManager.checkPlayServices()) {
                // Here too, a failed Play Services check leaves guestCallback without any call.
                return;
            }
            guestManager.umGuestManager.selectGuest(guestManager.getAnonymousId(), new AnonymousSelectCallback(guestManager, memCallback));

        } else {
            if (!guestManager.checkPlayServices()) {
                return;
            }
            // recover GuestId
            guestManager.umGuestManager.selectGuest(swid, new SwidSelectCallback(guestManager, memCallback, swid));
        }
    }
}
