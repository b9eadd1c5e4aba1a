/*
 * Builds Vendomatic for Dagger from a context provider and an AppConfiguration provider. Each
 * get() call constructs a new instance. The AppConfiguration provider is wrapped as a Lazy, so the
 * constructor can take it without resolving it. It is resolved only when the version check first
 * calls get().
 */
package com.evtetec.wdpro.park.sync;

import android.content.Context;

import com.evtetec.wdpro.park.AppConfiguration;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Vendomatic_Factory implements Factory<Vendomatic> {
    private final Provider<Context> contextProvider;
    private final Provider<AppConfiguration> appConfigurationProvider;

    @Override
    public final Vendomatic get() {
        return new Vendomatic(contextProvider.get(), DoubleCheck.lazy(appConfigurationProvider));
    }

    private Vendomatic_Factory(Provider<Context> contextProvider,
                               Provider<AppConfiguration> appConfigurationProvider) {
        // These checks run only when Java assertions are enabled; otherwise null providers pass
        // through.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appConfigurationProvider != null;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory.
     */
    public static Factory<Vendomatic> create(Provider<Context> contextProvider,
                                             Provider<AppConfiguration> appConfigurationProvider) {
        return new Vendomatic_Factory(contextProvider, appConfigurationProvider);
    }
}
