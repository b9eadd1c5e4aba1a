/*
 * Maps a list item to the navigation entry opened on click; returning null makes that click do
 * nothing.
 */
package com.evtetec.wdpro.support.recyclerview;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public interface RecyclerViewNavigationEntryProvider<T extends RecyclerViewType> {
    NavigationEntry getNavigationEntry(T item);
}
