/*
 * Adapts a character and its appearances to the finder item interface, so characters can be listed
 * next to other facilities. Identity, text and image getters read straight from the character,
 * which the constructor requires to be non-null. Latitude, longitude, land, resort and location id
 * all come from the first appearance in the list, so the caller's ordering of that list decides
 * which appearance represents the character. Theme park name and id come from the property
 * wrapper, and the remaining ancestor fields are constant empty strings or null.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.util.PropertyWrapper;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Finder item for Character objects.
 * Location data is taken from the first of the given appearances.
 */
public final class CharacterFinderItem implements FinderItem {

  private static final long serialVersionUID = -8229129192351825149L;
  private com.evtetec.wdpro.facility.model.Character character;

  public List<Appearance> appearances;
  public PropertyWrapper propertyWrapper;
  
  private FacilityType characterFacilityType;

  public CharacterFinderItem(com.evtetec.wdpro.facility.model.Character character,
      PropertyWrapper propertyWrapper, List<Appearance> sortedAppearance, FacilityType characterFacilityType) {
    // Fails fast with a NullPointerException on a null character, since nearly every getter
    // dereferences it; the appearance list and property wrapper may be null and are checked where
    // used.
    this.character = Preconditions.checkNotNull(character);
    this.appearances = sortedAppearance;
    this.propertyWrapper = propertyWrapper;
    this.characterFacilityType = characterFacilityType;
  }

  @Override
  public final String getId() {
    return character.getCharacterId();
  }

  @Override
  public final Facility.FacilityDataType getType() {
    return characterFacilityType.getDatabaseType();
  }

  @Override
  public final String getDescription() {
    return character.getDescription();
  }

  @Override
  public final String getName() {
    return character.getName();
  }

  @Override
  public final FacilityType getFacilityType() {
    return characterFacilityType;
  }

  @Override
  public final String getSmallImageUrl() {
    return character.getThumbnailUrl();
  }

  @Override
  public final String getLargeImageUrl() {
    return character.getBannerUrl();
  }

  @Override
  public final double getLatitude() {
    // Double.MIN_VALUE is the smallest positive double, not a negative number; it is returned when
    // there is no first appearance, for example when the list is null or empty.
    double lat = Double.MIN_VALUE;
    if (appearances != null && appearances.size() > 0) {
      lat = appearances.get(0).getLatitude();
    }

    return lat;
  }

  @Override
  public final double getLongitude() {
    double lng = Double.MIN_VALUE;
    if (appearances != null && appearances.size() > 0) {
      lng = appearances.get(0).getLongitude();
    }

    return lng;
  }
  
  @Override
  public final String getAncestorThemePark() {
    // A null wrapper yields an empty string rather than null.
    return (propertyWrapper == null ? "" : propertyWrapper.name);
  }

  @Override
  public final String getAncestorResort() {
    String ancestorResort = "";
    if (appearances != null && appearances.size() > 0) {
      ancestorResort = appearances.get(0).getLocationName();
    }

    return ancestorResort;
  }

  @Override
  public final String getAncestorEntertainmentVenue() {
    // Reuses the first appearance's location name, so the resort and entertainment venue values
    // always match.
    return getAncestorResort();
  }

  @Override
  public final String getAncestorThemeParkId() {
    return (propertyWrapper == null ? "" : propertyWrapper.facilityId);
  }

  @Override
  public final String getAncestorWaterParkId() {
    return "";
  }

  @Override
  public final String getAncestorWaterPark() {
    return "";
  }

  @Override
  public final String getAncestorResortId() {
    return "";
  }

  @Override
  public final String getAncestorResortArea() {
    return "";
  }

  @Override
  public final String getAncestorEntertainmentVenueId() {
    return "";
  }

  public final String getCharacterSpot() {
    String characterSpot = "";
    if (appearances != null && !appearances.isEmpty()) {
      characterSpot = appearances.get(0).getLocationName();
    }

    return characterSpot;
  }

  /**
   * Unlike the empty-string ancestor getters above, this one and getAncestorFacilityId return
   * null.
   */
  @Override
  public final String getAncestorFacilityName() {
    return null;
  }

  @Override
  public final String getAncestorFacilityId() {
    return null;
  }

  @Override
  public final boolean hasFastPass() {
    return false;
  }

  @Override
  public final String getAncestorLand() {
    String land = "";
    if (appearances != null && appearances.size() > 0) {
      land = appearances.get(0).getAncestorLandName();
    }

    return land;
  }

  @Override
  public final List<FacilityFacet> getFacets() {
    return Collections.emptyList();
  }

  /**
   * Empty string when there is no first appearance to take a location id from.
   */
  public final String getItemLocationId() {
    return (appearances != null && !appearances.isEmpty()) ? appearances.get(0).getLocationId() : "";
  }

}
