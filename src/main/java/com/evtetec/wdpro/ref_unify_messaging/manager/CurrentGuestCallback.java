/*
 * Decides what to do with the guest the library reports as current for a requested swid. A guest
 * whose external id matches the swid, or matches the anonymous instance id when no swid is given,
 * goes straight to guestCallback. Any other guest is unsubscribed first, and
 * PreviousGuestUnsubscribedCallback then selects or registers the requested guest. A missing
 * session leads to that select-or-register path directly, wrapped in NonNullGuestCallback.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.webService.session.NoSessionException;
import com.google.common.base.Strings;

final class CurrentGuestCallback implements Callback {
    final GuestManager guestManager;
    final String swid;
    final Callback guestCallback;

    CurrentGuestCallback(GuestManager guestManager, String swid, Callback guestCallback) {
        this.guestManager = guestManager;
        this.swid = swid;
        this.guestCallback = guestCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        Guest guestPosted = (Guest) obj;

        // Example: with an empty swid and a current id equal to the anonymous id, the guest is
        // returned. With swid "a" and current id "b", "b" is unsubscribed first.
        if (guestPosted.getExternalId().equals(swid) || (Strings.isNullOrEmpty(swid) && guestPosted.getExternalId().equals(guestManager.getAnonymousId()))) {
            guestCallback.onSuccess(guestPosted);

        } else {
            guestManager.unsubscribeGuest(guestPosted.getExternalId(), new PreviousGuestUnsubscribedCallback(this));
        }
    }

    @Override
    public final void onFailure(UmError ex) {
        // Only NoSessionException leads to selecting or registering. Other failures are passed to
        // guestCallback.
        if (ex instanceof NoSessionException) {
            NonNullGuestCallback memCallback = new NonNullGuestCallback(guestManager, guestCallback);

            if (Strings.isNullOrEmpty(swid)) {
                // When the Play Services check fails, guestCallback receives no call at all on
                // this path.
                if (!guestManager.checkPlayServices()) {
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
        } else {
            guestCallback.onFailure(ex);
        }
    }
}
