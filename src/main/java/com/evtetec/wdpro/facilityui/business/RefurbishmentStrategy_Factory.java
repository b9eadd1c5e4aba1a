/*
 * Dagger factory for RefurbishmentStrategy: create wraps a Context provider, and each get() builds
 * a new strategy from the Context that provider returns at that call. The assert guards the
 * provider only when JVM assertions are enabled.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefurbishmentStrategy_Factory implements Factory<RefurbishmentStrategy> {
    private final Provider<Context> contextProvider;

    @Override
    public final RefurbishmentStrategy get() {
        return new RefurbishmentStrategy(this.contextProvider.get());
    }

    private RefurbishmentStrategy_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    public static Factory<RefurbishmentStrategy> create(Provider<Context> contextProvider) {
        return new RefurbishmentStrategy_Factory(contextProvider);
    }
}
