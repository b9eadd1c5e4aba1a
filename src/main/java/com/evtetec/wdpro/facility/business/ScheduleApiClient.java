package com.evtetec.wdpro.facility.business;

import java.io.IOException;

/**
 * Interface for client schedule service interaction.
 */
public interface ScheduleApiClient {

  /**
   * Returns nothing, so implementations must deliver the schedules by other means, such as a
   * handler.
   */
  void retrieveSchedules(final String ancestorId, final String filter, final String startDate,
      final String endDate)
      throws IOException;

}
