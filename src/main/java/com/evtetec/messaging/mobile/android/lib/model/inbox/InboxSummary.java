package com.evtetec.messaging.mobile.android.lib.model.inbox;

/**
 * Summary of a user's inbox.
 * deleteByGuestForbidden - Whether a guest is forbidden to delete inbox messages
 */
public class InboxSummary {
	/**
	 * When true, a guest may not delete messages from this inbox.
	 */
	public boolean deleteByGuestForbidden;
}
