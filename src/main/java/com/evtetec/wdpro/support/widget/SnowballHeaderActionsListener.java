package com.evtetec.wdpro.support.widget;

/**
 * Snowball Header Actions Listener
 */
public interface SnowballHeaderActionsListener {
    
    /**
     * Set screen title
     * @param screenNameText
     */
    void setScreenTitle(CharSequence screenNameText);
}
