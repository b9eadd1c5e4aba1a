package com.evtetec.wdpro.support.accessibility;

import android.view.View;

/**
 * Methods to focus a view.
 *
 */
public interface ConfirmPanelAccessibilityActions {
  /**
   * Called by ConfirmPanelAccessibilityDelegate to move accessibility focus back onto a stored
   * view.
   */
  void focusView(View view);
}
