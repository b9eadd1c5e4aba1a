package com.evtetec.messaging.mobile.android.lib.model.inbox;

import com.evtetec.messaging.mobile.android.lib.model.Paginable;

import java.util.List;

/** Contains a list of {@link InboxMessageHeader inbox message headers} along with a value
 * indicating whether more messages exist.
 */
public class InboxPage implements Paginable<InboxMessageHeader> {
	private boolean hasMoreRecords;
	private List<InboxMessageHeader> records;
	
	@Override
	public final boolean hasMore() {
		return this.hasMoreRecords;
	}

	@Override
	public final List<InboxMessageHeader> getMessagesHeaders() {
		// Returns the held list itself, not a copy, so changes made by a caller show in this page;
		// null if records was never set.
		return this.records;
	}
}
