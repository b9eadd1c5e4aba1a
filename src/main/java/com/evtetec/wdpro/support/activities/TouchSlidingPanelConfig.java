package com.evtetec.wdpro.support.activities;

/**
 * Provides a way for setting the sliding panel from activities.
 */
public interface TouchSlidingPanelConfig {

   /**
    * Enables or disables touch sliding of the panel.
    * @param isDisabled true if the panel should be disabled, false otherwise.
    */
   void disableTouchSlidingUpPanel(final boolean isDisabled);

}
