/*
 * Selects the guest for a swid, and if selection fails, registers a new guest with that swid
 * instead. callback then ends with either the existing guest or the newly registered one.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

final class SwidSelectCallback implements Callback {
    final GuestManager guestManager;
    final Callback callback;
    final String swid;

    SwidSelectCallback(GuestManager guestManager, Callback callback, String swid) {
        this.guestManager = guestManager;
        this.callback = callback;
        this.swid = swid;
    }

    @Override
    public final void onSuccess(Object obj) {
        Guest guest = (Guest) obj;
        // The selected guest goes to callback as it is. A null guest is caught only because
        // callback is the NonNullGuestCallback wrapper.
        callback.onSuccess(guest);
    }

    @Override
    public final void onFailure(UmError ex) {
        // If this registration fails, callback.onFailure is reached through SwidRegisterCallback.
        guestManager.umGuestManager.registerGuestWithSwid(swid, new SwidRegisterCallback(this));
    }
}
