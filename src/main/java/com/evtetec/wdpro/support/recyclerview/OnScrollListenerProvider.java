/*
 * Lets an object hand out a RecyclerView scroll listener on request.
 */
package com.evtetec.wdpro.support.recyclerview;

import android.support.v7.widget.RecyclerView;

public interface OnScrollListenerProvider {
    RecyclerView.OnScrollListener getOnScrollListener();
}
