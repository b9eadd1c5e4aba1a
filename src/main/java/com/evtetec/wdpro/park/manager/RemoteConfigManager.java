/*
 * Declares the UI-facing contract for loading the remote configuration, with the outcome delivered
 * as a RemoteConfigEvent holding either the config or the failure.
 */
package com.evtetec.wdpro.park.manager;

import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.manager.ResponseEvent;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;

/**
 * Provides events to the UI regarding fetching a {@link RemoteConfig}.
 */
public interface RemoteConfigManager extends CacheContextModifier<RemoteConfigManager> {

    @UIEvent
    RemoteConfigEvent fetchConfiguration();

    public final class RemoteConfigEvent extends ResponseEvent<RemoteConfig> {
    }

}
