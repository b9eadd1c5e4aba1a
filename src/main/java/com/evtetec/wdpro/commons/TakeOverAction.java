package com.evtetec.wdpro.commons;

/**
 * Take Over Action to be shown in when in given views.
 */
public interface TakeOverAction {

  /**
   * Must not be null: TakeOverManager calls equals on it to match event ids.
   */
  String getId();
}
