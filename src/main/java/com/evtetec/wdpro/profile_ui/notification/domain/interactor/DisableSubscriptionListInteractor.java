package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionActionEvent;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

/**
 * Disable the subscription list at the backend, updating UI at the end with the new state of the list
 */
public interface DisableSubscriptionListInteractor {
	/**
	 * Backend failures are reported on the returned event rather than thrown; the event always
	 * carries a list.
	 */
	@UIEvent
	SubscriptionActionEvent execute(SubscriptionList subscriptionList);
}
