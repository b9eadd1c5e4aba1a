/*
 * Extends a plain itinerary item, not the facility variant, with three optional strings: facility
 * name, entitlement name and description. The builder sets them either from optional values on an
 * item DTO or through fluent setters, with the base ids going to the superclass builder. `build()`
 * passes the builder to the protected constructor, which copies the three strings after the
 * superclass constructor has run. Any value that is not provided stays null, and the getters
 * return it as is.
 */
package com.evtetec.wdpro.service.model.non_bookable;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;

import java.util.Map;

public class PersonalScheduleItem extends ItineraryItem{

   public static class Builder extends ItineraryItem.ItineraryBuilder {
      private String facilityName;
      private String entitlementName;
      private String description;

      public Builder(final String id, final String ownerId, final String type) {
         super(id, ownerId, type);
      }
      
      public Builder(final ItineraryDTO.ItemDTO item, final Map<String, ItineraryDTO.AssetDTO> assets,
    	      final Map<String, ProfileDTO> linkedProfilesMap, final Map<String, FriendDTO> linkedFriendsMap) {
    	   super(item, linkedProfilesMap, linkedFriendsMap);
    	   // Each optional is copied only when present. An absent facility, entitlement name or
    	   // description leaves its field null.
    	   if (item.facility.isPresent()) {
    	      facilityName = item.facility.get();
    	   }
    	   if (item.entitlementName.isPresent()) {
       	      entitlementName = item.entitlementName.get();
       	   }
    	   if (item.description.isPresent()) {
     	      description = item.description.get();
     	   }
    	}

      /**
       * Each setter returns the builder for chaining. Calling one after the DTO constructor
       * overwrites whatever the DTO supplied.
       */
      public Builder facilityName(final String facilityName) {
         this.facilityName = facilityName;
         return this;
      }

      public Builder entitlementName(final String entitlementName) {
         this.entitlementName = entitlementName;
         return this;
      }

      public Builder description(final String description) {
    	  this.description = description;
    	  return this;
      }

      @Override
      public PersonalScheduleItem build() {
         return new PersonalScheduleItem(this);
      }
   }

   private String facilityName;
   private String entitlementName;
   private String description;
   
   /**
    * The values are read from the builder once, here. Changing the builder after `build()` does
    * not affect items already built.
    */
   protected PersonalScheduleItem(final Builder builder) {
      super(builder);
      facilityName = builder.facilityName;
      entitlementName = builder.entitlementName;
      description = builder.description;
   }

   public String getFacilityName() {
      return facilityName;
   }

   public String getEntitlementName() {
      return entitlementName;
   }

   public String getDescription() {
      return description;
   }
}
