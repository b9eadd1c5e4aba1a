package com.evtetec.wdpro.park.dashboard.commons;

/**
 * This interface must be implemented for all the models that needs to be tracked individually.
 * That usually refers to grouped applicable cards or to simple itemViews that can be modelled as cards
 */
public interface AnalyticsCardId {
    /**
     * This method returns the generated string Id for this card that can be used later
     * to track views individually
     *
     * @return the card id
     */
    String getAnalyticsCardId();
}
