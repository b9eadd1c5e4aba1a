/*
 * Holds one appearance of a character at a facility or location: a time window, the land it
 * belongs to, and coordinates. Jackson creates it through the nested Builder. Each JSON property
 * is passed to the builder method of the same name, and build() then copies every builder field
 * into a new Appearance. A Builder can also be filled from an existing Appearance so that a few
 * values can be changed in a copy.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

/**
 * It is the Appearance immutable POJO.
 */
@JsonDeserialize(builder = Appearance.Builder.class)
public final class Appearance implements Serializable {

  /**
   * Fixed version id for Java serialization. Changing it makes instances serialized earlier
   * unreadable.
   */
  private static final long serialVersionUID = 5082826033060668509L;

  private String characterId;
  private String facilityId;
  /**
   * Start and end times are kept as the strings received, with no parsing or checking.
   */
  private String startTime;
  private String endTime;
  private String ancestorLandId;
  private String ancestorLandName;
  private String locationName;
  /**
   * Longitude and latitude default to 0.0 when the builder never sets them, so a missing
   * coordinate cannot be told apart from a real zero.
   */
  private double longitude;
  private double latitude;
  private String locationId;

  /**
   * This is the only way to create an instance. The builder's values are copied in, so later
   * changes to the builder do not affect this object.
   */
  private Appearance(Builder builder) {
    this.characterId = builder.characterId;
    this.facilityId = builder.facilityId;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.ancestorLandId = builder.ancestorLandId;
    this.ancestorLandName = builder.ancestorLandName;
    this.locationName = builder.locationName;
    this.longitude = builder.longitude;
    this.latitude = builder.latitude;
    this.locationId = builder.locationId;

  }

  public final String getCharacterId() {
    return characterId;
  }

  public final String getFacilityId() {
    return facilityId;
  }

  public final String getStartTime() {
    return startTime;
  }

  public final String getEndTime() {
    return endTime;
  }

  public final String getAncestorLandId() {
    return ancestorLandId;
  }

  public final String getAncestorLandName() {
    return ancestorLandName;
  }

  public final String getLocationName() {
    return locationName;
  }

  public final double getLongitude() {
    return longitude;
  }

  public final double getLatitude() {
    return latitude;
  }

  public final String getLocationId() {
    return locationId;
  }

  /**
   * An empty withPrefix tells Jackson that the builder methods have no "with" prefix, so a JSON
   * field such as facilityId maps to facilityId(String).
   */
  @JsonPOJOBuilder(withPrefix = "")
  public static class Builder {

    private String characterId;
    private String facilityId;
    private String startTime;
    private String endTime;
    private String ancestorLandId;
    private String ancestorLandName;
    private String locationName;
    private double longitude;
    private double latitude;
    private String locationId;

    public Builder() {
    }

    /**
     * Starts from every field of an existing Appearance, so a caller can change a few values and
     * build a modified copy.
     */
    public Builder(Appearance copy) {
      this.characterId = copy.characterId;
      this.facilityId = copy.facilityId;
      this.startTime = copy.startTime;
      this.endTime = copy.endTime;
      this.ancestorLandId = copy.ancestorLandId;
      this.ancestorLandName = copy.ancestorLandName;
      this.locationName = copy.locationName;
      this.longitude = copy.longitude;
      this.latitude = copy.latitude;
      this.locationId = copy.locationId;
    }

    public Builder characterId(String characterId) {
      this.characterId = characterId;
      return this;
    }

    public Builder locationId(String locationId) {
      this.locationId = locationId;
      return this;
    }

    public Builder facilityId(String facilityId) {
      this.facilityId = facilityId;
      return this;
    }

    public Builder startTime(String startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder ancestorLandId(String ancestorLandId) {
      this.ancestorLandId = ancestorLandId;
      return this;
    }

    public Builder ancestorLandName(String ancestorLandName) {
      this.ancestorLandName = ancestorLandName;
      return this;
    }

    public Builder locationName(String locationName) {
      this.locationName = locationName;
      return this;
    }

    public Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    /**
     * Each call returns a new Appearance, so one builder can produce several independent
     * instances.
     */
    public Appearance build() {
      return new Appearance(this);
    }

  }

}
