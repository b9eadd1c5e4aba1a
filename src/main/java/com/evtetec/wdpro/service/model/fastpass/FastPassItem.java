/*
 * Models a FastPass itinerary entry on top of the facility item, adding a status, a sub-type, an
 * all-day flag, flags for several experiences or locations, and a count of guests who still have
 * redemptions. Values reach the item only through its nested Builder. The builder is filled either
 * through its chained setters or from a service item DTO plus asset, profile and friend maps.
 * build() then hands the builder to the constructor, which copies the six FastPass fields after
 * the superclass takes its own. Equality and hashing extend the superclass ones with the status
 * alone.
 */
package com.evtetec.wdpro.service.model.fastpass;

import com.evtetec.wdpro.service.dto.FriendDTO;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.dto.ProfileDTO;
import com.evtetec.wdpro.service.model.itinerary.Guest;
import com.evtetec.wdpro.service.model.itinerary.ItineraryFacilityItem;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Represents a FastPass itinerary item.
 */
public class FastPassItem extends ItineraryFacilityItem {

  private FastPassStatus status;
  private String subType;
  private boolean allDay;
  private boolean multipleExperiences;
  private boolean multipleLocations;
  /**
   * Number of guests the DTO builder counted as participants with more than zero redemptions left;
   * zero when never set.
   */
  private int guestsWithRedemptionsRemaining;

  protected FastPassItem(Builder fastPassItemBuilder) {
    super(fastPassItemBuilder);
    status = fastPassItemBuilder.status;
    subType = fastPassItemBuilder.subType;
    allDay = fastPassItemBuilder.allDay;
    multipleExperiences = fastPassItemBuilder.multipleExperiences;
    multipleLocations = fastPassItemBuilder.multipleLocations;
    guestsWithRedemptionsRemaining = fastPassItemBuilder.guestsWithRedemptionsRemaining;
  }

  public FastPassStatus getStatus() {
    return status;
  }

  public String getSubType() {
    return subType;
  }

  public boolean isAllDay() {
    return allDay;
  }

  public boolean hasMultipleExperiences() {
    return multipleExperiences;
  }

  public boolean hasMultipleLocations() {
    return multipleLocations;
  }

  public int getGuestsWithRedemptionsRemaining() {
    return guestsWithRedemptionsRemaining;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FastPassItem fastPassItem = (FastPassItem) o;
    // Only status is compared beyond the superclass fields, so two items that differ just in
    // subType, allDay or the derived flags and count are equal.
    return (status == fastPassItem.status);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes in status the same way equals compares it, so equal items get equal hashes; a null
    // status adds 0.
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }

  public static class Builder extends ItineraryFacilityItem.Builder {

    private FastPassStatus status;
    private String subType;
    private boolean allDay;
    private boolean multipleExperiences;
    private boolean multipleLocations;
    private int guestsWithRedemptionsRemaining;

    public Builder() {}

    /**
     * Leaves allDay, both multiple flags and the redemption count at their defaults of false and
     * zero.
     */
    public Builder(String id, String ownerId, String type, String facilityId, FastPassStatus status,
        String subType) {
      super(id, ownerId, type, facilityId);
      this.status = status;
      this.subType = subType;
    }

    public Builder(ItineraryDTO.ItemDTO itemDTO, Map<String, ItineraryDTO.AssetDTO> assets,
        Map<String, ProfileDTO> profiles, Map<String, FriendDTO> friends) {
      // The superclass builder must run first, because the guest count below reads the guests it
      // holds.
      super(itemDTO, assets, profiles, friends);

      // An absent status leaves the field null, while a present but unmatched string becomes
      // UNKNOWN through findStatus.
      if (itemDTO.status.isPresent()) {
        this.status = FastPassStatus.findStatus(itemDTO.status.get());
      }

      if (itemDTO.fastPassType.isPresent()) {
        this.subType = itemDTO.fastPassType.get();
      }

      // Counts guests that are participants with at least one redemption left; for three guests
      // where two are participants and one of those has 0 remaining, the count is 1.
      guestsWithRedemptionsRemaining = ImmutableList.copyOf(
          FluentIterable.from(super.guests).filter(getGuestsWithRedemptionsRemaining())
      ).size();

      allDay = itemDTO.allDay;

      // A FastPass references several experiences
      List<String> facilities = new ArrayList<String>();
      // Keeps only assets with non-null, non-empty content and uses that content as the facility
      // id; duplicate ids count separately, so two assets naming the same facility still set
      // multipleExperiences.
      if (itemDTO.fastPassAssets.isPresent() && !itemDTO.fastPassAssets.get().isEmpty()) {
        facilities = ImmutableList.copyOf(FluentIterable.from(itemDTO.fastPassAssets.get())
            .filter(getNotNullOrEmptyFacilities()).transform(getFacilitiesTransformation()));
      }
      multipleExperiences = facilities.size() > 1;

      // A FastPass's experiences is in a location
      if (!facilities.isEmpty()) {
        // Looks each facility id up in assets and keeps, in facility order, only those whose asset
        // has a present, non-empty location.
        List<String> locations = ImmutableList.copyOf(FluentIterable.from(facilities)
            .filter(getNotNullOrEmptyLocations(assets))
            .transform(getLocationsTransformation(assets)));
        // With zero or one location the flag stays false; otherwise it is true when any location
        // differs from the first, so A, A, B gives true and A, A gives false.
        if (!locations.isEmpty() && locations.size() > 1) {
          String firstLocation = locations.get(0);
          multipleLocations =
              !Iterables.all(FluentIterable.from(locations), getPredicateSameLocation(firstLocation));
        }
      }
    }

    public Builder status(FastPassStatus status) {
      this.status = status;
      return this;
    }

    public Builder subType(String subType) {
      this.subType = subType;
      return this;
    }

    public Builder allDay(boolean allDay) {
      this.allDay = allDay;
      return this;
    }

    public Builder multipleExperiences(boolean multipleExperiences) {
      this.multipleExperiences = multipleExperiences;
      return this;
    }

    public Builder multipleLocations(boolean multipleLocations) {
      this.multipleLocations = multipleLocations;
      return this;
    }

    public Builder guestsWithRedemptionsRemaining(int guestsWithRedemptionsRemaining) {
      this.guestsWithRedemptionsRemaining = guestsWithRedemptionsRemaining;
      return this;
    }

    @Override
    public FastPassItem build() {
      return new FastPassItem(this);
    }

    private static  Predicate<String> getPredicateSameLocation(final String firstLocation) {
      return new Predicate<String>() {
        @Override
        public boolean apply(String location) {
          // Comparison is exact and case-sensitive, so a difference in letter case counts as a
          // different location.
          return (location.equals(firstLocation));
        }
      };
    }

    private static Predicate<ItineraryDTO.FastPassAssetDTO> getNotNullOrEmptyFacilities() {
      return new Predicate<ItineraryDTO.FastPassAssetDTO>() {
        @Override
        public boolean apply(ItineraryDTO.FastPassAssetDTO fastPassAsset) {
          return (fastPassAsset.content != null && !fastPassAsset.content.isEmpty());
        }
      };
    }

    private static Function<ItineraryDTO.FastPassAssetDTO, String> getFacilitiesTransformation() {
      return new Function<ItineraryDTO.FastPassAssetDTO, String>() {
        @Override
        public String apply(ItineraryDTO.FastPassAssetDTO fastPassAsset) {
          return fastPassAsset.content;
        }
      };
    }

    private static Predicate<String> getNotNullOrEmptyLocations(
        final Map<String, ItineraryDTO.AssetDTO> assets) {
      return new Predicate<String>() {
        @Override
        public boolean apply(String facility) {
          // The transformation below calls get() on the same location optional, so it relies on
          // this check having dropped facilities whose location is absent.
          return assets.get(facility).location.isPresent() && !assets.get(facility).location.get()
              .isEmpty();
        }
      };
    }

    private static Function<String, String> getLocationsTransformation(
        final Map<String, ItineraryDTO.AssetDTO> assets) {
      return new Function<String, String>() {
        @Override
        public String apply(String facility) {
          return assets.get(facility).location.get();
        }
      };
    }

    private static Predicate<Guest> getGuestsWithRedemptionsRemaining() {
      return new Predicate<Guest>() {
        @Override
        public boolean apply(Guest guest) {
          // A guest must be a participant and have a strictly positive remaining count;
          // non-participants are skipped whatever their count.
          return (guest.isParticipant() && guest.getRedemptionsRemaining() > 0);
        }
      };
    }
  }
}
