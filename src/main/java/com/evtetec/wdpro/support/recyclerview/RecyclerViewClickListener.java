/*
 * Callback the hosting Activity must implement to receive navigation entries and analytics models
 * from clicked list items; it also extends NavigationExecutor.
 */
package com.evtetec.wdpro.support.recyclerview;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;

public interface RecyclerViewClickListener extends NavigationExecutor {
    void onItemClicked(NavigationEntry<?> navigationEntry);

    void onAnalyticsModelFired(AnalyticsModel analyticsModel);
}
