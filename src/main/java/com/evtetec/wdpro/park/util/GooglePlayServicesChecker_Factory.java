/*
 * A stateless factory held as one enum constant. Each get() builds a new checker, since no
 * dependencies are needed.
 */
package com.evtetec.wdpro.park.util;

import dagger.internal.Factory;

public enum GooglePlayServicesChecker_Factory implements Factory<GooglePlayServicesChecker> {
    INSTANCE;

    @Override
    public final GooglePlayServicesChecker get() {
        return new GooglePlayServicesChecker();
    }

    public static Factory<GooglePlayServicesChecker> create() {
        return INSTANCE;
    }
}
