package com.evtetec.messaging.mobile.android.lib.model.inbox;

/** Class representing a message within an inbox
 */
public class InboxMessage {
	/** The contents */
	public String content;
}
