/*
 * Holds one schedule entry for a facility: a kind from ScheduleType, start and end instants as
 * epoch milliseconds, start and end times as strings, and a date. Jackson builds instances through
 * Builder, mapping the JSON "scheduleType" label to an enum constant and the JSON "startTime" and
 * "endTime" values to the millisecond fields. Java callers use the same builder, or copy an
 * existing Schedule into one to change a few fields. build fills in the date from the start
 * instant when none was given.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.util.Date;

/**
 * Information about a facility's schedule.
 */
@JsonDeserialize(builder = Schedule.Builder.class)
public final class Schedule implements Serializable {
  private static final long serialVersionUID = -5432438837736927084L;
  private final int id;
  private final ScheduleType type;
  private final long endDate;
  private final long startDate;
  private final String startTime;
  private final String endTime;
  private final String facilityId;
  /**
   * Holds the builder's Date object, which date() created as a fresh copy; getDate returns this
   * same object.
   */
  private final Date date;

  private Schedule(Builder builder) {
    this.id = builder.id;
    this.type = builder.type;
    this.endTime = builder.endTime;
    this.startTime = builder.startTime;
    this.facilityId = builder.facilityId;
    this.startDate = builder.startDate;
    this.endDate = builder.endDate;
    this.date = builder.dateCopy;
  }

  /**
   * @return id
   */
  public final int getId() {
    return this.id;
  }


  /**
   * @return the date
   */
  public final Date getDate() {
    return this.date;
  }


  /**
   * @return type
   */
  public final ScheduleType getType() {
    return this.type;
  }


  /**
   * @return start date
   */
  public final long getStartDate() {
    return this.startDate;
  }


  /**
   * @return start time
   */
  public final String getStartTime() {
    return this.startTime;
  }


  /**
   * @return end time
   */
  public final String getEndTime() {
    return this.endTime;
  }
  
  /**
   * @return facility id
   */
  public final String getFacilityId() {
    return this.facilityId;
  }


  /**
   * @return end date
   */
  public final long getEndDate() {
    return this.endDate;
  }


  /**
   * Each constant carries the label that JSON input gives in "scheduleType"; findByType maps a
   * label back to its constant.
   */
  public enum ScheduleType {
    OPERATING("Operating"),
    SPECIAL_TICKETING_EVENT("Special Ticketed Event"),
    EXTRA_MAGIC_HOURS("Extra Magic Hours"),
    EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING("Extra Magic Hour and Magic Morning"),
    ALL_DAY_EVENT("24-hour Event"),
    REFURBISHMENT("Refurbishment"),
    CLOSED("Closed"),
    CLOSED_FOR_PRIVATE_EVENT("Private Event"),
    NON_EVENT_DAY("Non Event Day"),
    PERFORMANCE_TIME("Performance Time"),
    UNKNOWN("Unknown");

    private String type;

    private ScheduleType(String type) {
      this.type = type;
    }
    
    /**
     * @return String
     */
    public final String getType() {
      return this.type;
    }
    
    /**
     * @return ScheduleType matching the given type, or UNKNOWN
     */
    public static ScheduleType findByType(final String type) {
      // Linear scan with an exact, case-sensitive match on the label: "Extra Magic Hours" gives
      // EXTRA_MAGIC_HOURS, while "extra magic hours" or null matches nothing and falls through to
      // UNKNOWN.
      for (ScheduleType scheduleType : ScheduleType.values()) {
        if (scheduleType.getType().equals(type)) {
          return scheduleType;
        }
      }

      return ScheduleType.UNKNOWN;
    }
  }

  @JsonPOJOBuilder(withPrefix = "")
  public static final class Builder {
    private int id;
    /**
     * Stays null if neither type method is called; UNKNOWN comes only from an unmatched label.
     */
    private ScheduleType type;
    private long endDate;
    private long startDate;
    private String startTime;
    private String endTime;
    private String facilityId;
    private Date dateCopy;

    public Builder() {
      // no-op
    }

    /**
     * Starts from an existing schedule so a caller can change some fields and build a new one; the
     * Date object is shared with the source, not copied.
     */
    public Builder(final Schedule copyFrom) {
      this.id = copyFrom.id;
      this.type = copyFrom.type;
      this.endDate = copyFrom.endDate;
      this.startDate = copyFrom.startDate;
      this.startTime = copyFrom.startTime;
      this.endTime = copyFrom.endTime;
      this.facilityId = copyFrom.facilityId;
      this.dateCopy = copyFrom.date;
    }
    
    public final Builder id(int id) {
      this.id = id;
      return this;
    }
    
    public final Builder date(Date date) {
      // Copies the argument so that later changes to the caller's Date do not reach the schedule;
      // a null date throws NullPointerException here.
      this.dateCopy = new Date(date.getTime());
      return this;
    }


    /**
     * Resolves the JSON label through findByType, so an unrecognised label becomes UNKNOWN instead
     * of failing deserialization.
     */
    @JsonProperty("scheduleType")
    public final Builder type(String typeString) {
      this.type = ScheduleType.findByType(typeString);
      return this;
    }


    public final Builder type(ScheduleType type) {
      this.type = type;
      return this;
    }


    /**
     * JSON "endTime" arrives as a Date and is stored as milliseconds in endDate, not in the
     * endTime string; a null Date throws NullPointerException on getTime.
     */
    @JsonProperty("endTime")
    public final Builder endDate(Date endDate) {
      return this.endDate(endDate.getTime());
    }


    public final Builder endDate(long endDate) {
      this.endDate = endDate;
      return this;
    }


    /**
     * Same conversion as endDate(Date): JSON "startTime" sets the startDate milliseconds.
     */
    @JsonProperty("startTime")
    public final Builder startDate(Date startDate) {
      return this.startDate(startDate.getTime());
    }


    public final Builder startDate(long startDate) {
      this.startDate = startDate;
      return this;
    }


    public final Builder startTime(String time) {
      this.startTime = time;
      return this;
    }


    public final Builder endTime(String time) {
      this.endTime = time;
      return this;
    }
    
    public final Builder facilityId(String facilityId) {
      this.facilityId = facilityId;
      return this;
    }


    public final Schedule build() {
      // Without an explicit date the start instant is used: startDate 86400000 gives a Date one
      // day after the epoch. If startDate was never set either, it is 0 and the date is the epoch
      // itself.
      if (this.dateCopy == null) {
        this.dateCopy = new Date(this.startDate);
      }
      return new Schedule(this);
    }
  }
}
