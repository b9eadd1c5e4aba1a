/*
 * Starts the paged list fetch once the guest has been checked and selected, so lists are requested
 * only with a guest in place. A ListPageCallback gathers the pages from offset 0 into a fresh
 * list.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;

import java.util.ArrayList;

final class ListFetchGuestSelectedCallback implements Callback {
    final GuestManager guestManager;
    final String tag;
    final boolean includeBuProperties;
    final Callback callback;

    ListFetchGuestSelectedCallback(GuestManager guestManager, String tag, Callback callback) {
        this.guestManager = guestManager;
        this.tag = tag;
        // includeBuProperties is always false on this path.
        this.includeBuProperties = false;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {

        // The selected guest itself is not used here; only the success matters.
        guestManager.fetchListData(0, tag, includeBuProperties, new ListPageCallback(guestManager, new ArrayList<BuList>(), 0, tag, includeBuProperties, callback));
    }

    /**
     * A failed selection is passed on to callback.
     */
    @Override
    public final void onFailure(UmError ex) {
        new StringBuilder("onFailure - checkAndSelectGuest ").append(ex != null ? ex.getMessage() : "");
        callback.onFailure(ex);
    }
}
