/*
 * Receives the outcome of subscribing to one recipient list. listId only feeds the message text,
 * and neither outcome is passed on, retried or used to change stored state.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

final class ListSubscribeCallback implements Callback {
    final GuestManager guestManager;
    final String listId;

    ListSubscribeCallback(GuestManager guestManager, String listId) {
        this.guestManager = guestManager;
        this.listId = listId;
    }

    @Override
    public final void onSuccess(Object obj) {
        new StringBuilder("Just subscribed to: ").append(listId);
    }

    @Override
    public final void onFailure(UmError error) {
        new StringBuilder("onFailure - subscribeToList(): ").append(error != null ? error.getMessage() : "");
    }
}
