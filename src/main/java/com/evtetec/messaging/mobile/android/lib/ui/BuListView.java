/*
 * List view that pages through BuList items with a BuListAdapter, built from a delivery profile id
 * and a search tag set on the view.
 */
package com.evtetec.messaging.mobile.android.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.BuListAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InfiniteScrollAdapter;

public class BuListView extends PaginatedListView<BuList> {

    private String profileId;
    private String searchTag;
    private BuListAdapter buListAdapter;

    public BuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDeliveryProfileId (String deliveryProfileId) {
        this.profileId = deliveryProfileId;
    }

    public void setSearchTag(String tag) {
        this.searchTag = tag;
    }

    @Override
    protected final InfiniteScrollAdapter<BuList> createAdapter() {
        // The adapter reads profileId and searchTag only when it is created in load(), so call the
        // setters before load(); later changes apply only from the next load.
        buListAdapter = new BuListAdapter(getContext(), profileId, searchTag);
        return buListAdapter;
    }
}
