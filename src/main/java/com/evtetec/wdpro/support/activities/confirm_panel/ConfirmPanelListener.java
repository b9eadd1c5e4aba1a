package com.evtetec.wdpro.support.activities.confirm_panel;

/**
 * Allows a ConfirmPanel instance to communicate its internal actions.
 * <p>
 * onPanelOpened: will be triggered when confirm panel opened
 * onPanelClosed: will be triggered when confirm panel closed
 * onNoReturn: will be triggered when confirm panel no return
 * </p>
 * 
 */
public interface ConfirmPanelListener {

    /**
     * Each callback takes no arguments and returns nothing.
     */
    void onPanelOpened();

    void onPanelClosed();

    void onNoReturn();
}
