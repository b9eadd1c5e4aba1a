package com.evtetec.wdpro.support.activities.confirm_panel;

/**
 * Interface to configure confirm panel
 * <p>
 * attachActionListener
 * enableConfirmPanel
 * disableConfirmPanel
 * </p>
 * 
 */
public interface ConfirmPanelConfiguration {

    /**
     * Registers the listener that receives this panel's open, close and no-return events.
     */
    void attachActionListener(ConfirmPanelListener confirmSelectorListener);

    void enableConfirmPanel();

    void disableConfirmPanel();
}
