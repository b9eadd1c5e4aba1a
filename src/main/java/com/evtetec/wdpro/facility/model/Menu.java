/*
 * Describes one menu by id and type and lists its menu groups. No constructor or setter is shown,
 * and menuGroups starts as an empty list rather than null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Menu implements Serializable {

   private static final long serialVersionUID = 1L;

   private String id;

   private String menuType;

   private List<MenuGroup> menuGroups = new ArrayList<MenuGroup>();

   public String getId() {
      return id;
   }

   public String getMenuType() {
      return menuType;
   }

   public List<MenuGroup> getMenuGroups() {
      return menuGroups;
   }
}
