/*
 * Holds one facility's data, mostly as public fields, plus four private lists that are read only
 * through lookup methods. Each lookup scans its list and returns the first entry whose type string
 * matches a key: ancestors by DataFacilityType, related locations by type name, media by MediaType
 * and descriptions by DescriptionType. When a list is absent these lookups return null, except
 * getLocationByType, which returns an empty list.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.Address;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class FacilityDTO {

  public String id;
  public String name;
  public String shortName;
  public DataFacilityType type;
  public String subType;
  public String cacheId;
  public boolean disneyOwned;
  public String phone;
  public String webLink;
  public boolean fastPass;
  public boolean fastPassPlus;
  public List<ProductDTO> products;
  public List<PriceDTO> prices;
  public String sponsorName;
  public Address address;
  public List<MealPeriodDTO> mealPeriods;
  public List<BuildingsDTO> buildings;
  public List<PolicyDTO> policies;
  public List<ViewAreaDTO> viewingAreas;
  public String duration;
  public List<FacetDTO> facets;
  public String startDate, endDate;

  private List<MediaDTO> medias;
  private List<DescriptionDTO> descriptions;
  private List<AncestorDTO> ancestors;
  private List<LocationDTO> relatedLocations;

  public enum DataFacilityType {
    ENTERTAINMENT("Entertainment"),
    RESTAURANT("restaurant"),
    DINING_EVENT("Dining-Event"),
    SHOP("MerchandiseFacility"),
    ATTRACTION("Attraction"),
    EVENT("Event"),
    GUEST_SERVICE("guest-service"),
    TOUR("tour"),
    SPA("Spa"),
    RECREATION("Recreation"),
    RECREATION_ACTIVITY("recreation-activity"),
    RESORT_AREA("resort-area"),
    THEME_PARK("theme-park"),
    WATER_PARK("water-park"),
    ENTERTAINMENT_VENUE("Entertainment-Venue"),
    RESORT("resort"),
    LAND("land"),
    DESTINATION("destination"),
    BUS_STOP("bus-stop");

    /**
     * Filled once at class load and keyed by the raw string, so get is case-sensitive and returns
     * null for unknown strings; "restaurant" gives RESTAURANT but "Restaurant" gives null.
     */
    private static final Map<String, DataFacilityType> LOOKUP = Maps.newHashMap();

    static {
      for (final DataFacilityType type : EnumSet.allOf(DataFacilityType.class)) {
        LOOKUP.put(type.type, type);
      }
    }

    public String type;

    DataFacilityType (final String type) {
      this.type = type;
    }

    public static DataFacilityType get(final String type) {
      return LOOKUP.get(type);
    }
  }

  /**
   * Returns the id of the first ancestor whose type equals the given constant, or null if the type
   * or the list is null, or if nothing matches.
   */
  public final String getAncestor(final DataFacilityType type) {
    if (type == null || ancestors == null) {
      return null;
    }

    for (AncestorDTO ancestorDTO : ancestors) {
      if (type.equals(ancestorDTO.type)) {
        return ancestorDTO.id;
      }
    }
    return null;
  }

  /**
   * Only the first location typed primaryLocation is consulted, and the result is null when there
   * is no such location or it has no coordinate for the key.
   */
  public final LocationDTO.Coordinate getPrimaryLocation(final LocationDTO.CoordinateKey key) {
    if (relatedLocations != null) {
      for (LocationDTO location : relatedLocations) {
        if ("primaryLocation".equals(location.type)) {
          return location.getCoordinateForKey(key);
        }
      }
    }
    return null;
  }

  /**
   * Matches are copied into a new mutable list, but with no related locations the immutable empty
   * list comes back, which rejects additions.
   */
  public final List<LocationDTO> getLocationByType(final String type) {
    return relatedLocations != null ? Lists.newArrayList(Iterables.filter(relatedLocations, new Predicate<LocationDTO>() {
      @Override
      public boolean apply(final LocationDTO input) {
        return type.equals(input.type);
      }
    })) : Collections.<LocationDTO>emptyList();
  }

  /**
   * Returns the first matching media URL; for example, DETAIL_HERO selects an item typed
   * finderDetailMobileHero. getDescription below works the same way.
   */
  public final String getImageUrl(final MediaDTO.MediaType type) {
    if (medias != null) {
      for (MediaDTO mediaDTO : medias) {
        if (type.type.equals(mediaDTO.type)) {
          return mediaDTO.url;
        }
      }
    }
    return null;
  }

  public final String getDescription(final DescriptionDTO.DescriptionType type) {
    if (descriptions != null) {
      for (DescriptionDTO descriptionDTO : descriptions) {
        if (type.type.equals(descriptionDTO.type)) {
          return descriptionDTO.text;
        }
      }
    }
    return null;
  }
}
