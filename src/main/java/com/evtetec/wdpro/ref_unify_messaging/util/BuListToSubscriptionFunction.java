/*
 * Converts a library BuList into the app's SubscriptionList, for use wherever a Guava Function is
 * expected.
 */
package com.evtetec.wdpro.ref_unify_messaging.util;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.google.common.base.Function;

import java.util.Map;

public final class BuListToSubscriptionFunction implements Function<BuList, SubscriptionList> {
    @Override
    public final SubscriptionList apply(final BuList bulist) {

        final Map<String, String> buProperties = bulist.buProperties;

        // externalId becomes the subscription id; name, type and description are passed through as
        // given.
        final SubscriptionList.Builder subscriptionListBuilder = new SubscriptionList.Builder(
                bulist.externalId, bulist.name, bulist.type, bulist.description);

        // A null property map leaves the result with the builder's empty map; entries are copied
        // one by one, so later changes to the BuList's map do not reach the result.
        if (buProperties != null) {
            for (final Map.Entry<String, String> entry : buProperties.entrySet()) {
                subscriptionListBuilder.withProperty(
                        entry.getKey(), entry.getValue());
            }
        }

        // The builder has no constructor argument or method for enabled, so its public field is
        // set here, before build reads it.
        subscriptionListBuilder.enabled = bulist.enabled;

        return subscriptionListBuilder.build();

    }
}
