package com.evtetec.messaging.mobile.android.lib.gcm;

/**
 * Sender ID values for Google Cloud Messaging
 * 
 */
public enum GcmSenderId {
	/**
	 * SettingsProvider.hasGcmSenderId compares the configured sender id against this name.
	 */
	NOSENDERID("NO_GCM_SENDER_ID");

	private GcmSenderId(String id) {
		this.name = id;
	}

	public String name;
}
