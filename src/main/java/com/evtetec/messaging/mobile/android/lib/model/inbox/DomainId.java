package com.evtetec.messaging.mobile.android.lib.model.inbox;

/** All possible domain IDs
 */
public enum DomainId {
	/** No domain specified */
	NODOMAINID("NO_INBOX_DOMAIN_ID");
	
	/**
	 * The wire string for the constant, which differs from the result of the enum's own name().
	 */
	public String name;
	
	private DomainId(String name){
		this.name = name;
	}
}
