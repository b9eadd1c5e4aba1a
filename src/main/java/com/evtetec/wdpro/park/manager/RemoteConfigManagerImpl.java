/*
 * Loads the remote configuration synchronously through the injected API client and wraps the
 * outcome in a RemoteConfigEvent, so callers read success or failure from the event instead of
 * catching exceptions.
 */
package com.evtetec.wdpro.park.manager;

import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClient;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;

import java.io.IOException;

import javax.inject.Inject;

public final class RemoteConfigManagerImpl implements RemoteConfigManager {

    private RemoteConfigApiClient apiClient;

    @Inject
    public RemoteConfigManagerImpl(RemoteConfigApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public RemoteConfigManager noCache() {
        // Cache bypass is not supported, and calling noCache always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public RemoteConfigEvent fetchConfiguration() {
        RemoteConfigEvent event = new RemoteConfigEvent();
        try {
            RemoteConfig result = apiClient.fetchConfiguration();
            event.setResult(result);
        } catch (IOException e) {
            // Only IOException is captured into the event; any other exception from the client
            // propagates to the caller.
            event.setException(e);
        }
        return event;
    }

}
