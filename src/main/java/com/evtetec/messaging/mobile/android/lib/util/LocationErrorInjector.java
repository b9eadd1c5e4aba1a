package com.evtetec.messaging.mobile.android.lib.util;

import java.util.Random;

/**
 * A container to hold logic for injecting errors in to the location manager location retrieval
 */
public class LocationErrorInjector {

    /**
     * Public and non-final, so a seeded Random can be swapped in to get repeatable runs.
     */
    public Random random = new Random();

}
