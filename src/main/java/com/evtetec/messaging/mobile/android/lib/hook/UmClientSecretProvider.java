package com.evtetec.messaging.mobile.android.lib.hook;

/**
 * Implement this interface on Android, register the implementation with
 * 
 * @UmClientSecretProviderHolder
 * 
 */
public interface UmClientSecretProvider {

}
