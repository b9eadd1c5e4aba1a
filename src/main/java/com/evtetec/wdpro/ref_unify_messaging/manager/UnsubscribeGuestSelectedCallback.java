/*
 * After the guest to be unsubscribed is selected, disables its current GCM delivery profile and
 * hands completion to DisableProfileCallback. With no profile, or when selection fails, completed
 * is called at once so waiting steps can continue.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

final class UnsubscribeGuestSelectedCallback implements Callback {
    final GuestManager guestManager;
    final GuestManager.ExecutionCallback callback;
    /**
     * id is the id as requested, possibly null or empty, not the anonymous id used for selection.
     */
    final String id;

    UnsubscribeGuestSelectedCallback(GuestManager guestManager, GuestManager.ExecutionCallback callback, String id) {
        this.guestManager = guestManager;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public final void onSuccess(Object obj) {
        final DeliveryProfile dp = ((Guest) obj).getCurrentGcmProfile();

        if (dp == null) {
            callback.completed();
        } else {
            guestManager.umGuestManager.disableProfile(dp.getId(), new DisableProfileCallback(this));
        }
    }

    @Override
    public final void onFailure(UmError ex) {
        callback.completed();
    }
}
