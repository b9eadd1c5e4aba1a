package com.evtetec.messaging.mobile.android.lib.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.Paginable;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.ui.listener.PageFetchedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter to provide the infinite scrolling behaviour of a simple list.
 * Extensions provide the operation to fetch a page and the row views.
 */
public abstract class InfiniteScrollAdapter<T> extends ArrayAdapter<T> {

    public PageFetchedListener pageFetchedListener;
    boolean isLoading;
    /**
     * Starts false, so getView never loads more until a call to loadNextPage succeeds with more
     * pages reported.
     */
    boolean hasMore;
    List<T> items;

    private InfiniteScrollAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
        // The same list instance backs the ArrayAdapter, so adds and removes through the adapter
        // show up here.
        this.items = items;
    }

    public InfiniteScrollAdapter(Context context, int resource) {
        this(context, resource, new ArrayList<T>());
    }

    /**
     * Extensions should provide the network call to fetch this page. The callback should
     * return Paginable instance. This provides the list of items to display and the
     * flag to indicate if there are more items to fetch.
     *
     * @param offset   the number of items already loaded
     * @param callback to be notified of response to the fetching of the page
     */
    protected abstract void fetchPage(int offset, Callback<Paginable<T>> callback);

    /**
     * Extensions should provide custom implementation for this
     *
     * @param position    position in the list
     * @param convertView existing list item or {@code null}
     * @param parent      parent ViewGroup
     */
    protected abstract View getCustomView(int position, View convertView, ViewGroup parent);

    /**
     * Implementation of the pagination
     */
    public final void loadNextPage() {
        // Set before fetching so getView cannot start a second request for the same offset.
        isLoading = true;
        // Example: with 20 rows already loaded, the next page is requested at offset 20.
        int offset = getCount();
        fetchPage(offset, new Callback<Paginable<T>>() {
            @Override
            public void onSuccess(Paginable<T> paginable) {
                addAll(paginable.getMessagesHeaders());
                notifyDataSetChanged();
                hasMore = paginable.hasMore();
                // Local copy of the new value, passed to the listener.
                boolean hasMore = InfiniteScrollAdapter.this.hasMore;
                isLoading = false;
                if (pageFetchedListener != null) {
                    pageFetchedListener.onPageFetched(hasMore);
                }
            }

            @Override
            public void onFailure(UmError ex) {
                // hasMore is left unchanged, so drawing the last row again retries the same
                // offset.
                isLoading = false;
                if (pageFetchedListener != null) {
                    pageFetchedListener.onFetchError(ex);
                }
            }
        });
    }

    /**
     * Performs a basic check to determine if loading of the next page is required.
     *
     * <ul>
     * <li>is last item position</li>
     * <li>not already loading</li>
     * <li>has more pages</li>
     * </ul>
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View getCustomView = getCustomView(position, convertView, parent);
        // With no items, getCount() - 1 is -1 and no position matches, so getView never triggers
        // the first page.
        boolean isLastItemPosition = (position == getCount() - 1);
        boolean isNotAlreadyLoading = !isLoading;
        if (isLastItemPosition) {
            if (isNotAlreadyLoading && hasMore) {
                loadNextPage();
            }
        }
        return getCustomView;
    }
}
