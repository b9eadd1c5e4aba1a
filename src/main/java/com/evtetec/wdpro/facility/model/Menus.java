/*
 * Collects the menus of one facility together with its id, name, two ancestor location strings and
 * media, exposed only through getters. The menu list starts as an empty list, while every other
 * field starts as null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Menus implements Serializable {

   private String facilityId;

   private String facilityName;

   private String ancestorLocationParkResort;

   private String ancestorLocationLandArea;

   private Media media;

   private List<Menu> menus = new ArrayList<Menu>();

   public List<Menu> getMenus() {
      return menus;
   }

   public String getFacilityId() {
      return facilityId;
   }

   public String getFacilityName() {
      return facilityName;
   }

   public String getAncestorLocationParkResort() {
      return ancestorLocationParkResort;
   }

   public String getAncestorLocationLandArea() {
      return ancestorLocationLandArea;
   }

   public Media getMedia() {
      return media;
   }

}
