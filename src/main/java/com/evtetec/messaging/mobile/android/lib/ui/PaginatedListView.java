package com.evtetec.messaging.mobile.android.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.ui.adapter.InfiniteScrollAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.listener.PageFetchedListener;
import com.evtetec.messaging.mobile.android.lib.ui.util.InflaterUtils;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

/**
 * A list view capable of displaying paginated data fetched remotely.
 *
 * @param <T> the type of data displayed within the list view. Subclasses should specify a type of data.
 */
public abstract class PaginatedListView<T> extends AsyncListView implements PageFetchedListener {

    private String errorDialogTitle;
    private View progressBarFooter;

    public PaginatedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        errorDialogTitle = context.getString(R.string.error_dialog_title);
    }

    /**
     * Loads the list view data from a remote location.
     */
    public void load() {
        // Drops the previous footer and adapter so a reload starts from an empty list.
        removeFooterView(progressBarFooter);
        setAdapter(null);

        isLoading = true;
        busyIndicator.setVisibility(VISIBLE);
        emptyIndicator.setVisibility(GONE);

        // A new footer is inflated on every load because onPageFetched or onFetchError may have
        // removed the last one.
        progressBarFooter = InflaterUtils.inflateProgressBarFooter(getContext(), this);
        addFooterView(progressBarFooter);

        InfiniteScrollAdapter<T> listAdapter = createAdapter();
        // The listener is set before the first page is requested, so the first result is delivered
        // to this view.
        listAdapter.pageFetchedListener = this;
        setAdapter(listAdapter);

        // reusing the adapter from last call would yield duplicates
        listAdapter.clear();

        // fetch first page
        listAdapter.loadNextPage();
    }

    /**
     * Returns an adapter sourcing data for list items. The adapter will be used to fetch paginated data from a remote
     * location.
     *
     * @return A newly created adapter sourcing data for list items.
     */
    protected abstract InfiniteScrollAdapter<T> createAdapter();

    /** @see PageFetchedListener#onPageFetched(boolean). */
    @Override
    public final void onPageFetched(boolean hasMoreResults) {
        // Runs after every page, not only the first. The footer stays until a page reports that no
        // more results remain.
        loaded();
        if (!hasMoreResults) {
            removeFooterView(progressBarFooter);
        }
    }

    /** @see PageFetchedListener#onFetchError(RuntimeException). */
    @Override
    public void onFetchError(RuntimeException ex) {
        loaded();
        // The footer is removed on any error, whether or not more pages remain.
        removeFooterView(progressBarFooter);
        UIUtils.showDialog(errorDialogTitle, ex.getMessage(), getContext());
    }
}
