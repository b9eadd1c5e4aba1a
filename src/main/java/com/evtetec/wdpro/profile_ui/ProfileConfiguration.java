/*
 * Exposes a destination string whose value each implementation decides.
 */
package com.evtetec.wdpro.profile_ui;

public interface ProfileConfiguration {
    String getDestination();
}
