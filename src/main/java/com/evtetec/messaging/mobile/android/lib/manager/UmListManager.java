/*
 * Declares the BU list queries that ListManager implements with callbacks. Four offset-based
 * variants are deprecated, leaving fetchListsById and fetchListDataFiltered, whose
 * UMListSearchFilter carries offset, limit and tag together.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;

public interface UmListManager {

    /**
     * Obtains a page of BU lists
     * @param offset - page offset
     */
    @Deprecated
    void fetchListData(int offset, Callback<BuListPage> callback);

    /**
     * ListManager passes this profile straight to ListService.getList and does not fall back to
     * the session's default profile.
     */
    @Deprecated
    void fetchListData(int offset, String profile, Callback<BuListPage> callback);

    void fetchListsById(String listId, Callback<BuList> callback);

    @Deprecated
    void fetchListsByTag(int offset, String tag, Callback<BuListPage> callback);

    @Deprecated
    void fetchListsByTag(int offset, String tag, String profile, Callback<BuListPage> callback);

    void fetchListDataFiltered(UMListSearchFilter filter, Callback<BuListPage> callback);
}
