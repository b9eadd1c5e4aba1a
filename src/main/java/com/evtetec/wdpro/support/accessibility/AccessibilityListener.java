/*
 * Callbacks to announce a screen name by key and to set the screen title's content description.
 */
package com.evtetec.wdpro.support.accessibility;

public interface AccessibilityListener {
  void announceScreenName(String key);
  void setScreenTitleContentDescription(String titleContentDescription);
}
