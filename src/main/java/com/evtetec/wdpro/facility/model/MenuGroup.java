/*
 * Describes one group of menu items with an optional type, two flags, display names and the item
 * list. The group type defaults to absent and the item list to empty, so these never read as null
 * when unset. Names has no default, and both flags default to false.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuGroup implements Serializable {

   private static final long serialVersionUID = 1L;

   private Optional<String> menuGroupType = Optional.absent();

   private boolean multiplePriceTypes;

   private boolean mickeyCheckItems;

   private Names names;

   private List<MenuItem> menuItems = new ArrayList<MenuItem>();

   public Optional<String> getMenuGroupType() {
      return menuGroupType;
   }

   public boolean getMultiplePriceTypes() {
      return multiplePriceTypes;
   }

   public boolean getMickeyCheckItems() {
      return mickeyCheckItems;
   }

   public Names getNames() {
      return names;
   }

   public List<MenuItem> getMenuItems() {
      return menuItems;
   }
}
