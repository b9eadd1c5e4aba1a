/*
 * Describes a room by number, type code, title and description, each an Optional that starts
 * absent.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

public final class RoomDTO {

  public Optional<String> number = Optional.absent();
  public Optional<String> typeCode = Optional.absent();
  public Optional<String> title = Optional.absent();
  public Optional<String> description = Optional.absent();
}
