/*
 * Builds a UISubscriptionList from a SubscriptionList, taking the name and description from
 * locale-keyed properties when they are present. The lookup tries the full default locale first,
 * then its language alone, and then the list's own field. All properties are copied onto the
 * builder, loading is set to false and enabled is copied from the source.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.transform;

import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import java.util.Locale;
import java.util.Map;

/**
 * Transforms a {@link SubscriptionList} into a {@link UISubscriptionList}.
 *
 */
public final class SubscriptionListTransformer {

    public static UISubscriptionList from(SubscriptionList subscriptionList) {
        String name;
        String description;
        Map<String, String> properties = subscriptionList.properties;

        // Locale.toString joins its parts with an underscore, so en_US becomes en-US and gives
        // keys such as en-US-name; a locale with only a language yields just en, which then
        // matches the same key as the language check.
        String currentRegion = Locale.getDefault().toString().replaceAll("_", "-");
        String currentLanguage = Locale.getDefault().getLanguage();

        if (properties.containsKey(currentRegion + "-name")) {
            name = properties.get(currentRegion + "-name");
        }
        else if (properties.containsKey(currentLanguage + "-name")) {
            name = properties.get(currentLanguage + "-name");
        }
        else {
            name = subscriptionList.name;
        }

        if (properties.containsKey(currentRegion + "-description")) {
            description = properties.get(currentRegion + "-description");
        }
        else if (properties.containsKey(currentLanguage + "-description")) {
            description = properties.get(currentLanguage + "-description");
        }
        else {
            description = subscriptionList.description;
        }

        UISubscriptionList.Builder builder = new UISubscriptionList.Builder(subscriptionList.id, name, description);

        // Every property is copied, including the locale-keyed name and description entries
        // already read above.
        for (Map.Entry<String, String> entry : subscriptionList.properties.entrySet()) {
            builder.withProperty(entry.getKey(), entry.getValue());
        }

        builder.loading = false;
        builder.enabled = subscriptionList.enabled;
        return builder.build();
    }
}
