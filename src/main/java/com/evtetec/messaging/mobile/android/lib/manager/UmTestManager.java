/*
 * Declares an empty interface with no methods to implement or call.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

@SuppressWarnings("UnusedDeclaration")
public interface UmTestManager {
}
