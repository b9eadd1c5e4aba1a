/*
 * Lists calendar view modes, each tied to a fixed string from getValue; for example FIVE_DAYS
 * gives "5-days" and MONTH gives "month".
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public enum ParkCalendarMode implements Serializable {

   SIMPLE_DAY("day-simple"), ALL_DAY("day-all"), FIVE_DAYS("5-days"), MONTH("month");

   private String value;

   private ParkCalendarMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return value;
   }
}
