/*
 * Holds eligibility data: an integer lead time plus status, start time and start date as optional
 * strings that start absent.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

public final class OlciEligibilityDTO {

  public int leadTime;

  public Optional<String> status = Optional.absent();

  public Optional<String> startTime = Optional.absent();

  public Optional<String> startDate = Optional.absent();
}
