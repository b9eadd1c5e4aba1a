package com.evtetec.wdpro.profile_ui.notification.domain.model;

import com.evtetec.wdpro.profile_ui.manager.ResponseEvent;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import java.util.Collection;

/**
 * Event posted when a fetch of notification subscription list was successful or failed.
 */
public final class SubscriptionListsEvent extends ResponseEvent<Collection<SubscriptionList>> {}
