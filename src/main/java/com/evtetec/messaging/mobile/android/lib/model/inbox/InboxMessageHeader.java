package com.evtetec.messaging.mobile.android.lib.model.inbox;

/** Class representing the header/meta-data section of an inbox message. */
public class InboxMessageHeader {
	/** The sender of the UmInboxMessage. */
	public String sender;
	public String subject;
	public String dateReceived;
	public Flags flags;
	public String id;

	/** Marks the message as read. */
	public final void markAsRead() {
		// Both markers need flags to be set first; a null flags throws NullPointerException.
		this.flags.read = true;
	}

	/** Marks the message as unread. */
	public final void markAsUnread() {
		this.flags.read = false;
	}
}
