/*
 * Handles one page of a paged list fetch. It appends the page's records to the shared lists and
 * requests the next page of 1000 until the server reports no more records, then hands the whole
 * list to callback.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;

import java.util.List;

final class ListPageCallback implements com.evtetec.messaging.mobile.android.lib.manager.Callback {
    final GuestManager guestManager;
    /**
     * lists is shared by every callback in the chain, so records accumulate in page order.
     */
    final List lists;
    final int offset;
    final String tag;
    final boolean includeBuProperties;
    final com.evtetec.messaging.mobile.android.lib.manager.Callback callback;

    ListPageCallback(GuestManager guestManager, List lists, int offset, String tag, boolean includeBuProperties, com.evtetec.messaging.mobile.android.lib.manager.Callback callback) {
        this.guestManager = guestManager;
        this.lists = lists;
        this.offset = offset;
        this.tag = tag;
        this.includeBuProperties = includeBuProperties;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        BuListPage listPage = (BuListPage) obj;
        lists.addAll(listPage.records);
        if (listPage.hasMoreRecords) {
            // Example: pages at offsets 0 and 1000, with hasMoreRecords false on the second, end
            // the chain there. A failure on any page ends it with callback.onFailure.
            guestManager.fetchListData(offset + 1000, tag, includeBuProperties, new ListPageCallback(guestManager, lists, offset + 1000, tag, includeBuProperties, callback));
        } else {
            callback.onSuccess(lists);
        }
    }

    @Override
    public final void onFailure(com.evtetec.messaging.mobile.android.lib.model.errors.UmError ex) {
        callback.onFailure(ex);
    }
}
