/*
 * Holds a product's read-only details: id, type, party size bounds, prepaid flag, facility id,
 * schedule type, and start and end times kept as plain strings. The only way to create one is the
 * nested Builder: chain its setters, then call build, which passes the builder to the private
 * constructor that copies each field once. No setters exist, so a built instance keeps the values
 * the builder held at build time.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Information about facilities product.
 */
public final class Product implements Serializable {

  /**
   * Fixed so that serialized products stay readable; changing it makes previously serialized
   * instances fail to deserialize.
   */
  private static final long serialVersionUID = -1745570389653615389L;
  private int minPartySize;
  private int maxPartySize;
  private String id;
  /**
   * Boxed, unlike the party sizes, so it stays null until Builder.prePaid is called.
   */
  private Boolean prePaid;
  private String facilityId;
  private String scheduleType;
  private String startTime;
  private String endTime;
  private String type;

  /**
   * Copies the values rather than keeping the builder, so later calls on the same builder do not
   * alter a product already built.
   */
  private Product(Builder builder) {
    this.id = builder.id;
    this.minPartySize = builder.minPartySize;
    this.maxPartySize = builder.maxPartySize;
    this.prePaid = builder.prePaid;
    this.facilityId = builder.facilityId;
    this.scheduleType = builder.scheduleType;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.type = builder.type;
  }

  /**
   * @return id;
   */
  public final String getId() {
    return this.id;
  }

  /**
   * @return type;
   */
  public final String getType() {
    return this.type;
  }
 
  /**
   * @return int
   */
  public final int getMinPartySize() {
    return this.minPartySize;
  } 

  /**
   * @return int
   */
  public final int getMaxPartySize() {
    return this.maxPartySize;
  }
  
  /**
   * @return boolean
   */
  public final boolean isPrePaid() {
    // Unboxes the stored Boolean, so calling this on a product whose builder never had prePaid set
    // throws NullPointerException.
    return this.prePaid;
  }
  
  /**
   * @return String
   */
  public final String getFacilityId() {
    return this.facilityId;
  }

  
  /**
   * @return String
   */
  public final String getScheduleType() {
    return this.scheduleType;
  }
  
  
  /**
   * @return String
   */
  public final String getStartTime() {
    return this.startTime;
  }
  
  
  /**
   * @return String
   */
  public final String getEndTime() {
    return this.endTime;
  }

  /**
   * Fields left unset build as 0 for the party sizes and null for the rest; each setter returns
   * this so calls can be chained.
   */
  public static class Builder {
    
    private int minPartySize;
    private int maxPartySize;
    private String id;
    private Boolean prePaid;
    private String facilityId;
    private String scheduleType;
    private String startTime;
    private String endTime;
    private String type;

    public Builder prePaid(boolean prePaidFlag) {
      this.prePaid = prePaidFlag;
      return this;
    }
    
    public Builder id(String id) {
      this.id = id;
      return this;
    }
    
    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder minPartySize(int minPartySize) {
      this.minPartySize = minPartySize;
      return this;
    }
    
    public Builder maxPartySize(int maxPartySize) {
      this.maxPartySize = maxPartySize;
      return this;
    }

    public Builder facilityId(String facilityId) {
      this.facilityId = facilityId;
      return this;
    }
    
    public Builder scheduleType(String scheduleType) {
      this.scheduleType = scheduleType;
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
   
    /**
     * Performs no checks; for example, minPartySize may exceed maxPartySize. Each call yields a
     * new Product, so one builder can produce several.
     */
    public Product build() {
      return new Product(this);
    }
    
  }
}
