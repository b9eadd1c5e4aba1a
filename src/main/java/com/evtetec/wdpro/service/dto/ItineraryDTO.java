/*
 * Models itinerary data, where each ItemDTO is one booked entry. An entry's type and yes/no flags
 * are plain fields, and its optional details such as accommodations, guests, party mix and
 * eligibility reuse the sibling DTOs. AssetDTO, MediaDTO and SingleMediaDTO describe a referenced
 * place and the URL of its large image, while FastPassAssetDTO holds raw asset content.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class ItineraryDTO {

   public static final class FastPassAssetDTO {

      public String content;

   }

   public static final class SingleMediaDTO {

      public String url;

   }

   public static final class MediaDTO {

      /**
       * Has no initializer, so it is null rather than absent until a value is assigned.
       */
      public Optional<SingleMediaDTO> large;

   }

   public static final class AssetDTO {

      public String name;

      public Optional<String> land = Optional.absent();

      public Optional<String> location = Optional.absent();

      public Optional<String> resortArea = Optional.absent();

      public Optional<String> resortAreaName = Optional.absent();

      public Optional<String> standardCheckInTime = Optional.absent();

      public Optional<String> standardCheckOutTime = Optional.absent();

      public Optional<String> facility = Optional.absent();

      public Optional<MediaDTO> media = Optional.absent();

      public Optional<List<Object>> errors = Optional.absent();
   }

   public static final class ItemDTO {

      public String type;
      public String id;
      public boolean hasSpecialRequests;
      public boolean hasAllergies;
      public boolean manageable;
      public boolean allDay;
      public boolean creditCardGuaranteed;
      private Date startDateTime;

      /**
       * Unlike most Optional fields in these DTOs, none in ItemDTO has an initializer, so each is
       * null, not absent, until assigned.
       */
      public Optional<Map<String, Object>> links;
      public Optional<String> description;
      public Optional<String> ownerId;
      public Optional<String> mealPeriod;
      public Optional<Date> endDateTime;

      public Optional<List<AccommodationDTO>> accommodations;
      public Optional<List<GuestDTO>> guests;
      public Optional<String> status;
      public Optional<String> entitlementName;
      public Optional<PartyMixDTO> partyMix;
      public Optional<String> confirmationNumber;
      public Optional<String> reservationNumber;

      public Optional<String> travelPlanId;
      /**
       * Filled from the JSON key "asset", since the Java name differs from the wire name.
       */
      @SerializedName("asset")
      public Optional<String> assetId;
      public Optional<OlciEligibilityDTO> olciEligibility;

      public Optional<String> facility;

      // in case of fast passes, the subtype is the fast pass type
      @SerializedName("subType") public Optional<String> fastPassType;

      /**
       * Filled from the JSON key "assets".
       */
      @SerializedName("assets") public Optional<List<FastPassAssetDTO>> fastPassAssets;

      /**
       * Returns a copy of the stored date, or null when unset, so callers cannot alter this item's
       * start time by mutating the result.
       */
      public final Date getStartDateTime() {
         return (startDateTime != null ? (Date) startDateTime.clone() : null);
      }
   }
}
