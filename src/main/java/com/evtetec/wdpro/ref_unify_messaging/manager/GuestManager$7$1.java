package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * The swid is forgotten only when disableProfile succeeds. Completion is signalled either way.
 */
final class GuestManager$7$1 implements Callback {
    final GuestManager$7 outer;

    GuestManager$7$1(GuestManager$7 outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(Object obj) {
        outer.guestManager.handleSwid(outer.id, false);
        outer.callback.completed();
    }

    @Override
    public final void onFailure(UmError error) {
        outer.callback.completed();
    }
}
