/*
 * Single-method callback that is handed a Calendar for the month that changed.
 */
package com.evtetec.wdpro.support.calendar;

import java.util.Calendar;

public interface OnMonthChangeListener {
  void onMonthChanged(Calendar month);
}
