/*
 * Maps a list item to the analytics model sent after it is clicked; null sends nothing.
 */
package com.evtetec.wdpro.support.recyclerview;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public interface RecyclerViewAnalyticsModelProvider<T extends RecyclerViewType> {
    AnalyticsModel getCardAnalyticsModel(T item);
}
