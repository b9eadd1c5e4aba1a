/*
 * Holds one price as a float amount without tax, plus a price type and a currency as strings; an
 * unset amount reads as 0.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public class PriceDetails implements Serializable {

   private float withoutTax;

   private String type;

   private String currency;

   public float getWithoutTax() {
      return withoutTax;
   }

   public String getType() {
      return type;
   }

   public String getCurrency() {
      return currency;
   }
}
