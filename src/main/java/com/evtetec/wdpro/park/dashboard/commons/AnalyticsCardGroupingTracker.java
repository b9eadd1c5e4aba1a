package com.evtetec.wdpro.park.dashboard.commons;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

import java.util.Set;

/**
 * This class defines the behavior required to choose how groups of cards will generate their grouping analytics model
 */
public interface AnalyticsCardGroupingTracker {

    /**
     * This method returns an {@link AnalyticsModel} that represents the grouping tracking model information.
     * The {@link RecyclerViewType} parameter is the card actually found that match any of the view types supported
     * by this grouping tracker. Is possible for this parameter to be null if the card type has not been found,
     * returning the appropriate model at the end
     *
     * @param cardFound
     * @return AnalyticsModel
     */
    AnalyticsModel getAnalyticsGroupingModel(RecyclerViewType cardFound);

    /**
     * This method returns all the view types tracked by this grouping
     *
     * @return the tracked view types
     */
    Set<Integer> getViewTypes();
}
