package com.evtetec.wdpro.profile_ui.notification.domain.model;

import com.evtetec.wdpro.profile_ui.manager.ResponseEvent;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

/**
 * Event posted when a subscription to a list was enabled or disabled successfully or not.
 */
public final class SubscriptionActionEvent extends ResponseEvent<SubscriptionList> {}
