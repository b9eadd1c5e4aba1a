/*
 * Counts a party's members by age group: plural and singular counts are ints defaulting to zero,
 * and junior and senior counts are Optionals starting absent.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

import java.util.List;

public final class PartyMixDTO {

  public int adults;
  public Optional<Integer> junior = Optional.absent();
  public Optional<Integer> senior = Optional.absent();
  public int infants;
  public int children;

  public int adult;
  public int child;
  public int infant;

  private Optional<List<GuestDTO>> guests = Optional.absent();
  private Optional<GuestDTO> primaryGuest = Optional.absent();
}
