/*
 * Holds a read-only, serializable set of room strings copied from a RoomDTO through the nested
 * Builder. Callers create a Builder from the DTO and then call build. Any value the DTO does not
 * carry stays null in the resulting Room.
 */
package com.evtetec.wdpro.service.model.resort;

import com.evtetec.wdpro.service.dto.RoomDTO;

import java.io.Serializable;

public class Room implements Serializable {

  private static final long serialVersionUID = 741802270219437679L;
  private final String roomDescription;
  private final String roomTypeCode;
  private final String roomNumber;
  private final String roomTitle;

  /**
   * Protected, so instances are made by Builder.build or by subclasses passing their own Builder;
   * the constructor copies the builder's current values as they are.
   */
  protected Room(Builder builder) {
    this.roomDescription = builder.roomDescription;
    this.roomTypeCode = builder.roomTypeCode;
    this.roomNumber = builder.roomNumber;
    this.roomTitle = builder.roomTitle;
  }

  public String getRoomDescription() {
    return roomDescription;
  }
  
  public String getRoomTypeCode() {
    return roomTypeCode;
  }
  
  public String getRoomNumber() {
    return roomNumber;
  }
  
  public String getRoomTitle() {
    return roomTitle;
  }
  
  public static class Builder {

    private String roomDescription;
    private String roomTypeCode;
    private String roomNumber;
    private String roomTitle;

    /**
     * Copies each DTO value only when it is present, so an absent value leaves the matching field
     * null, not empty. The DTO must be non-null, because its fields are read without a check.
     */
    public Builder(RoomDTO room) {
      
      if (room.description.isPresent()) {
        this.roomDescription = room.description.get();
      }

      if (room.typeCode.isPresent()) {
        this.roomTypeCode = room.typeCode.get();
      }
      
      if (room.description.isPresent()) {
        this.roomDescription = room.description.get();
      }
      
      if (room.typeCode.isPresent()) {
        this.roomTypeCode = room.typeCode.get();
      }
      
      if (room.number.isPresent()) {
        this.roomNumber = room.number.get();
      }
      
      if (room.title.isPresent()) {
        this.roomTitle = room.title.get();
      }
    }

    public Room build() {
      return new Room(this);
    }
  }
}
