/*
 * Pairs an optional dining availability result with an optional list of availability errors. Both
 * start absent, and the getters return the Optionals unchanged, so callers must check isPresent
 * before calling get.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.List;

public class ExplorerDiningAvailabilities  implements Serializable {

  private static final long serialVersionUID = 1L;

  private Optional<ExplorerDiningAvailability> availability = Optional.absent();

  private Optional<List<ExplorerDiningAvailabilityError>> errors = Optional.absent();

  public Optional<ExplorerDiningAvailability> getAvailability() {
    return availability;
  }

  public Optional<List<ExplorerDiningAvailabilityError>> getErrors() {
    return errors;
  }
}
