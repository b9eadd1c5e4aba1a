/*
 * Final step after registering a guest by swid. The newly selected guest, or the selection
 * failure, goes to the callback of the SwidSelectCallback two levels out, which is a
 * NonNullGuestCallback where that class is created.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

final class RegisteredSwidSelectCallback implements Callback {
    final SwidRegisterCallback outer;

    RegisteredSwidSelectCallback(SwidRegisterCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(Object obj) {
        Guest guest = (Guest) obj;
        outer.outer.callback.onSuccess(guest);
    }

    @Override
    public final void onFailure(UmError error) {
        outer.outer.callback.onFailure(error);
    }
}
