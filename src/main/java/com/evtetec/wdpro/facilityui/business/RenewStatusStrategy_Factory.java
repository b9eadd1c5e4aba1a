/*
 * Dagger factory for RenewStatusStrategy: the private constructor keeps the Context provider and
 * create is the entry point. Each get() builds a new strategy around the Context that provider
 * returns at that moment.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenewStatusStrategy_Factory implements Factory<RenewStatusStrategy> {
    private final Provider<Context> contextProvider;

    @Override
    public final RenewStatusStrategy get() {
        return new RenewStatusStrategy(this.contextProvider.get());
    }

    private RenewStatusStrategy_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    public static Factory<RenewStatusStrategy> create(Provider<Context> contextProvider) {
        return new RenewStatusStrategy_Factory(contextProvider);
    }
}
