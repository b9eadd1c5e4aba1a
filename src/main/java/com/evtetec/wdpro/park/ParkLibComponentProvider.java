/*
 * Lets code that holds only the Application reach the shared ParkLibComponent; ParkApplication
 * implements it.
 */
package com.evtetec.wdpro.park;

public interface ParkLibComponentProvider {
    ParkLibComponent getParkLibComponent();
}
