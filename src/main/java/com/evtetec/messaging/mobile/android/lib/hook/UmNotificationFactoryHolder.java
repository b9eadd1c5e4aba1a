/*
 * Supplies the notification factory: the one given to setFactory, or a shared default while none
 * is set or after it is set to null.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

public class UmNotificationFactoryHolder {

	private static UmNotificationFactory factory;
	private static UmNotificationFactory defaultFactory = new UmNotificationFactory();

	public static void setFactory(UmNotificationFactory factory) {
		UmNotificationFactoryHolder.factory = factory;
	}

	public static UmNotificationFactory getFactory() {
		return factory == null ? defaultFactory : factory;
	}
}
