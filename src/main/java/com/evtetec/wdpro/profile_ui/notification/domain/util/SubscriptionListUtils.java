/*
 * Copies a domain SubscriptionList into a new builder, carrying its id, name, description and
 * every property, so the caller can change fields before building a separate instance.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.util;

import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import java.util.Map;

/**
 * Util class to handle subscription lists.
 */
public final class SubscriptionListUtils {

    /**
     * The enabled flag is not copied and the third constructor argument is passed as null. A null
     * list or a null property map throws NullPointerException.
     */
    public static SubscriptionList.Builder builderFrom(SubscriptionList subscriptionList) {
        SubscriptionList.Builder builder = new SubscriptionList.Builder(subscriptionList.id, subscriptionList.name, null,
                subscriptionList.description);
        for (Map.Entry<String, String> property : subscriptionList.properties.entrySet()) {
            builder.withProperty(property.getKey(), property.getValue());
        }
        return builder;
    }
}
