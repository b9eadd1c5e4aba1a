/*
 * List item whose public fields, an int text value, an analytics model and a navigation entry
 * provider, are all assigned after construction.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewNavigationEntryProvider;

public final class SubtitleItem implements RecyclerViewType {

    public int text;
    public AnalyticsModel analyticsModel;
    public RecyclerViewNavigationEntryProvider recyclerViewNavigationEntryProvider;

    @Override
    public int getViewType() {
        return 15002;
    }
}
