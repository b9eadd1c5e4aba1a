/*
 * Supplies the base URL of the service that dining booking requests are sent to.
 */
package com.evtetec.wdpro.service.model.dining;

public interface BookingEnvironment {
    String getServiceBaseUrl();
}
