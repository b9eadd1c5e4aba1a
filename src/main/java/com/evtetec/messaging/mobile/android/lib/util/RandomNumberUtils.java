/*
 * Holds one shared private Random instance and exposes no methods.
 */
package com.evtetec.messaging.mobile.android.lib.util;

import java.util.Random;

public class RandomNumberUtils {

    private static Random randomTool = new Random();
}
