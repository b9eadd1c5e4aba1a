/*
 * Describes a single menu item with an id, names, two boolean flags, and optional descriptions and
 * prices. Descriptions and prices default to absent, so callers can test isPresent without a null
 * check, while id and names stay null when unset.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class MenuItem implements Serializable {

   private static final long serialVersionUID = 1L;

   private String id;

   private Names names;

   private boolean mickeyCheck;

   private Optional<Descriptions> descriptions = Optional.absent();

   private Optional<Prices> prices = Optional.absent();

   private boolean defaultSelection;

   public String getId() {
      return id;
   }

   public Names getNames() {
      return names;
   }

   public boolean getMickeyCheck() {
      return mickeyCheck;
   }

   public Optional<Descriptions> getDescriptions() {
      return descriptions;
   }

   public Optional<Prices> getPrices() {
      return prices;
   }

   public boolean getDefaultSelection() {
      return defaultSelection;
   }
}
