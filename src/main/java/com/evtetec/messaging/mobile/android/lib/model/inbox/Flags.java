package com.evtetec.messaging.mobile.android.lib.model.inbox;

/** Available flags on a message
 */
public class Flags {
	/** Whether the message has been read */
	public boolean read;
}
