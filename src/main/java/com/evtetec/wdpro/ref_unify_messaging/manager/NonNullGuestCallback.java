/*
 * Wraps a guest callback so that a success carrying a null guest becomes a failure with the
 * message "Not able to get or register guest". Real guests and failures pass through unchanged.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

final class NonNullGuestCallback implements Callback {
    final GuestManager guestManager;
    final Callback guestCallback;

    NonNullGuestCallback(GuestManager guestManager, Callback guestCallback) {
        this.guestManager = guestManager;
        this.guestCallback = guestCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        Guest guest = (Guest) obj;
        // Because of this check, onSuccess of guestCallback never receives null through this
        // wrapper.
        if (guest != null) {
            guestCallback.onSuccess(guest);
        } else {
            String msg = "Not able to get or register guest";
            guestCallback.onFailure(new UmError(new Exception(msg)));
        }
    }

    @Override
    public final void onFailure(UmError error) {
        guestCallback.onFailure(error);
    }
}
