/*
 * Immutable record of one availability error: the availability type, a type id and a message, all
 * set once in the constructor and read back through getters. It is the element type of the errors
 * list in ExplorerDiningAvailabilities.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import java.io.Serializable;

public class ExplorerDiningAvailabilityError implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String availabilityType;

  private final String typeId;

  private final String message;

  public ExplorerDiningAvailabilityError(final String availabilityType,
      final String typeId, final String message) {
    this.availabilityType = availabilityType;
    this.typeId = typeId;
    this.message = message;
  }

  public String getAvailabilityType() {
    return availabilityType;
  }

  public String getTypeId() {
    return typeId;
  }

  public String getMessage() {
    return message;
  }
}
