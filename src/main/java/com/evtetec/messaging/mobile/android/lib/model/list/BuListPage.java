/*
 * One page of lists: hasMore reports whether more records follow, and getMessagesHeaders returns
 * this page's records list as stored.
 */
package com.evtetec.messaging.mobile.android.lib.model.list;

import com.evtetec.messaging.mobile.android.lib.model.Paginable;

import java.util.List;

public class BuListPage implements Paginable<BuList> {
    public boolean hasMoreRecords;
    public List<BuList> records;

    @Override
    public final boolean hasMore() {
        return this.hasMoreRecords;
    }

    @Override
    public final List<BuList> getMessagesHeaders() {
        return this.records;
    }
}
