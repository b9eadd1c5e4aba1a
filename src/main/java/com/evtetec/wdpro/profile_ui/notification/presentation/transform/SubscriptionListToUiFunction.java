/*
 * Adapts SubscriptionListTransformer.from to the Guava Function interface, so a SubscriptionList
 * can be mapped to a UISubscriptionList wherever a Function is expected, such as when transforming
 * collections.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.transform;

import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.google.common.base.Function;

/**
 * Google guava transformer
 * @see SubscriptionListTransformer
 * @see Function
 */
public final class SubscriptionListToUiFunction implements Function<SubscriptionList, UISubscriptionList> {
    @Override
    public UISubscriptionList apply(SubscriptionList s) {
        return SubscriptionListTransformer.from(s);
    }
}
