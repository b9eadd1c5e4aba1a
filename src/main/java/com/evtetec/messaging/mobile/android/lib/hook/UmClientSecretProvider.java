package com.evtetec.messaging.mobile.android.lib.hook;

/**
 * Implement this interface on Android, register the implementation with
 * 
 * @UmClientSecretProviderHolder
 * 
 */
public interface UmClientSecretProvider {

	/**
	 * @return the client id the AuthZ token is requested for
	 */
	String getClientId();

	/**
	 * @return the secret of that client
	 */
	String getClientSecret();
}
