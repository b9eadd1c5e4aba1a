package com.evtetec.wdpro.ref_unify_messaging;

import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.CacheEvict;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import java.util.Collection;

/**
 * Fetches are marked cacheable and every subscribe or unsubscribe call is marked for eviction.
 * After a change, the next fetch should not return stale list data. subscribeToAllRecipientLists
 * is overloaded: one form takes an app id and tag, the other a swid.
 */
public interface RefUnifyMessaging extends CacheContextModifier<RefUnifyMessaging> {
	/**
	 * Recipient lists by tag.
	 */
	@Cacheable(blockingRefresh = true)
	Collection<SubscriptionList> fetchAllListDataByTag(String appName, String swid) throws Exception;
	
	/**
	 * Recipient list by id.
	 */
	@Cacheable(blockingRefresh = true)
	SubscriptionList fetchListData(final String listId, String swid) throws Exception;
	
	
	/**
	 * recipient unsubscribe.
	 */
	@CacheEvict
	void disableList(final String swid, final String subscription) throws Exception;
	
	/**
	 * recipient subscribe.
	 */
	@CacheEvict
	void enableList(final String swid, final String subscription) throws Exception;
	
	
	/**
	 * Subscribe all recipient lists
	 */
	@CacheEvict
	void subscribeToAllRecipientLists(String appId, String tag);
	
	/**
	 * Subscribe all swid lists
	 */
    @CacheEvict
    void subscribeToSwidRecipientLists(final String authSwid);



    /**
	 * Unsubscribe all swid lists
	 */
    @CacheEvict
    void unsubscribeSwid(final String authSwid);

	/**
	 * Subscribe all recipient lists
	 */
	@CacheEvict
	void subscribeToAllRecipientLists(String swid);
}
