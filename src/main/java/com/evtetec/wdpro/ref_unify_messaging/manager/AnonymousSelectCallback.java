/*
 * Completes selection of the guest keyed by the device's anonymous instance id, passing a selected
 * guest straight on to the wrapped callback.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

final class AnonymousSelectCallback implements Callback {
    final GuestManager guestManager;
    final Callback callback;

    AnonymousSelectCallback(GuestManager guestManager, Callback callback) {
        this.guestManager = guestManager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        callback.onSuccess((Guest) obj);
    }

    @Override
    public final void onFailure(UmError ex) {
        Object[] arr = new Object[1];
        arr[0] = ex;
        // A failed selection falls back to registering a guest under the same anonymous id, and
        // the same callback receives that outcome.
        guestManager.umGuestManager.registerGuestById(guestManager.getAnonymousId(), callback);
    }
}
