package com.evtetec.messaging.mobile.android.lib.ui.listener;

/**
 * Receives the outcome of each page fetch.
 */
public interface PageFetchedListener {
    /**
     * Called when a page of items has been fetched.
     * @param isEmpty true if the page fetched does not contain items
     */
    void onPageFetched(boolean isEmpty);

    /**
     * Called instead of onPageFetched when a fetch fails.
     */
    void onFetchError(RuntimeException e);
}
