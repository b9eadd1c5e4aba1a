/*
 * Holds messaging setup: deep-link entries, a deep-link intent provider, the required entry-point
 * activity, silent actions and a provider of the logged-in swid. Values are set on the nested
 * Builder, then the constructor checks the entry-point activity and assigns the builder's
 * references. The list and map are shared with the builder, not copied, so later changes to them
 * through the builder show up here.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;

import com.evtetec.wdpro.ref_unify_messaging.deeplink.model.DeepLinkEntry;
import com.evtetec.wdpro.ref_unify_messaging.listener.DeepLinkIntentProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RefUnifyMessagingConfig {

    public interface SwidProvider {
        String getLoggedInSwid();
    }

    public List<DeepLinkEntry> deepLinkEntryList;

    public DeepLinkIntentProvider deepLinkIntentProvider;

    public Class<? extends Activity> entryPointActivity;

    Map<String, Object> silentActions = Maps.newHashMap();

    SwidProvider swidProvider;

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one it delegates to.
     */
    public RefUnifyMessagingConfig(Builder builder, byte unused) {
        this(builder);
    }

    private RefUnifyMessagingConfig(Builder builder) {
        // Throws NullPointerException with this message when no entry-point activity was set; the
        // other builder fields may stay null.
        Preconditions.checkNotNull(builder.entryPointActivity, "RefUnifyMessagingConfig: You must provide an entryPointActivity");
        this.deepLinkEntryList = builder.deepLinkEntryList;
        this.deepLinkIntentProvider = builder.deepLinkIntentProvider;
        this.entryPointActivity = builder.entryPointActivity;
        this.swidProvider = builder.swidProvider;
        // Replaces the empty map from the field initializer with the builder's map.
        this.silentActions = builder.silentActionsMap;
    }

    public static final class Builder {

        List<DeepLinkEntry> deepLinkEntryList = new ArrayList<>();

        DeepLinkIntentProvider deepLinkIntentProvider;

        Map<String, Object> silentActionsMap = Maps.newHashMap();

        public Class<? extends Activity> entryPointActivity;

        SwidProvider swidProvider;
    }
}
