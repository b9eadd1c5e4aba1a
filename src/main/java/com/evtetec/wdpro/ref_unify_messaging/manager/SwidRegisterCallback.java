/*
 * After a guest has been registered with a swid, selects that guest again so
 * RegisteredSwidSelectCallback can deliver it. A registration failure goes straight to the
 * original callback.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

final class SwidRegisterCallback implements Callback {
    final SwidSelectCallback outer;

    SwidRegisterCallback(SwidSelectCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(Object obj) {
        outer.guestManager.umGuestManager.selectGuest(outer.swid, new RegisteredSwidSelectCallback(this));
    }

    @Override
    public final void onFailure(UmError error) {
        outer.callback.onFailure(error);
    }
}
