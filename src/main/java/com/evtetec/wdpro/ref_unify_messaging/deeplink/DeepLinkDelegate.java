/*
 * Holds the deep link entry list and the intent provider, both read from RefUnifyMessagingConfig
 * when the object is constructed.
 */
package com.evtetec.wdpro.ref_unify_messaging.deeplink;

import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.model.DeepLinkEntry;
import com.evtetec.wdpro.ref_unify_messaging.listener.DeepLinkIntentProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DeepLinkDelegate {

    public final List<DeepLinkEntry> registry;
    public long deeplinkTimestamp = -1;
    private final DeepLinkIntentProvider intentProvider;

    @Inject
    public DeepLinkDelegate(RefUnifyMessagingConfig refUnifyMessagingConfig) {
        // The config's list reference is stored without a copy, so later changes to that list show
        // up in registry.
        registry = refUnifyMessagingConfig.deepLinkEntryList;
        intentProvider = refUnifyMessagingConfig.deepLinkIntentProvider;
    }
}
