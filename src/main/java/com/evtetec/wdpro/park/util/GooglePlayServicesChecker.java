/*
 * An injectable singleton with no state; its constructor takes nothing.
 */
package com.evtetec.wdpro.park.util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class GooglePlayServicesChecker {

    @Inject
    public GooglePlayServicesChecker() {
    }
}
