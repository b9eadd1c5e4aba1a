/*
 * Dagger factory for PaymentManagerImpl; create keeps the PaymentApiClient provider and get wires
 * its current client into a new manager.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.service.business.PaymentApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentManagerImpl_Factory implements Factory {
    private final Provider<PaymentApiClient> paymentApiClientProvider;

    @Override
    public final Object get() {
        // No caching here: two get calls yield two separate managers, each with its own provider
        // lookup.
        return new PaymentManagerImpl(this.paymentApiClientProvider.get());
    }

    private PaymentManagerImpl_Factory(Provider<PaymentApiClient> provider) {
        assert provider != null;
        this.paymentApiClientProvider = provider;
    }

    public static Factory<PaymentManagerImpl> create(Provider<PaymentApiClient> paymentApiClientProvider) {
        return new PaymentManagerImpl_Factory(paymentApiClientProvider);
    }
}
