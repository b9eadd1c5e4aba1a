/*
 * Declares the menu client type, which defines no methods to call.
 */
package com.evtetec.wdpro.facility.business;

public interface MenuApiClient {

}
