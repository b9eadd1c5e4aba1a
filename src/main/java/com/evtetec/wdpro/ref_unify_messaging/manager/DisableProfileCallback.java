/*
 * Last step of unsubscribing a guest, reading guestManager, id and callback from the
 * UnsubscribeGuestSelectedCallback that created it.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * The swid is forgotten only when disableProfile succeeds. Completion is signalled either way.
 */
final class DisableProfileCallback implements Callback {
    final UnsubscribeGuestSelectedCallback outer;

    DisableProfileCallback(UnsubscribeGuestSelectedCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(Object obj) {
        outer.guestManager.handleSwid(outer.id, false);
        outer.callback.completed();
    }

    @Override
    public final void onFailure(UmError error) {
        // Without this call, whatever waits on completed would never continue after a failed
        // disable.
        outer.callback.completed();
    }
}
