/*
 * Extends an itinerary facility item with one extra value, an entitlement name. The nested builder
 * gets its base fields either from explicit ids or from an item DTO plus asset, linked-profile and
 * linked-friend maps. `build()` hands the builder to the protected constructor, which lets the
 * superclass read the inherited fields and then copies the entitlement name. `equals` and
 * `hashCode` build on the superclass versions and add the entitlement name, so two items that
 * differ only in that name are unequal.
 */
package com.evtetec.wdpro.service.model.non_bookable;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;

import java.util.Map;

public class NonBookableItem extends ItineraryFacilityItem {

   public static class Builder extends ItineraryFacilityItem.Builder {
      private String entitlementName;

      public Builder(final String id, final String ownerId, final String type, final String facilityId,
            final String entitlementName) {
         super(id, ownerId, type, facilityId);
         this.entitlementName = entitlementName;
      }

      public Builder(final ItineraryDTO.ItemDTO item, final Map<String, ItineraryDTO.AssetDTO> assets,
            final Map<String, ProfileDTO> linkedProfilesMap, final Map<String, FriendDTO> linkedFriendsMap) {
         super(item, assets, linkedProfilesMap, linkedFriendsMap);
         // When the DTO's entitlement name is empty, the field stays null unless the fluent setter
         // is called later.
         if (item.entitlementName.isPresent()) {
            entitlementName = item.entitlementName.get();
         }
      }

      public Builder entitlementName(final String entitlementName) {
         this.entitlementName = entitlementName;
         return this;
      }

      @Override
      public NonBookableItem build() {
         return new NonBookableItem(this);
      }
   }

   private String entitlementName;

   protected NonBookableItem(final Builder builder) {
      super(builder);
      entitlementName = builder.entitlementName;
   }

   public String getEntitlementName() {
      return entitlementName;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      // Comparing with `getClass` rather than `instanceof` means a subclass instance never equals
      // a plain `NonBookableItem`, even if every field matches.
      if (o == null || getClass() != o.getClass()) {
         return false;
      }

      if (!super.equals(o)) {
         return false;
      }

      final NonBookableItem that = (NonBookableItem) o;

      // This is a null-safe comparison: two null names count as equal, and a null against a
      // non-null name is unequal.
      if (entitlementName != null ? !entitlementName.equals(that.entitlementName) : that.entitlementName != null) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // Uses the standard 31 multiplier. A null entitlement name adds 0, so it hashes the same way
      // `equals` treats two null names.
      result = 31 * result + (entitlementName != null ? entitlementName.hashCode() : 0);
      return result;
   }

}
