/*
 * Dagger factory for AddressValidationManagerImpl: create stores the client provider, and get
 * builds the manager from whatever client that provider returns.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.service.business.AddressValidationApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressValidationManagerImpl_Factory implements Factory {
    private final Provider<AddressValidationApiClient> addressValidationApiClientProvider;

    @Override
    public final Object get() {
        // Each call constructs a fresh manager and asks the provider for a client again; this
        // factory keeps no instance between calls.
        return new AddressValidationManagerImpl(this.addressValidationApiClientProvider.get());
    }

    private AddressValidationManagerImpl_Factory(Provider<AddressValidationApiClient> provider) {
        assert provider != null;
        this.addressValidationApiClientProvider = provider;
    }

    public static Factory<AddressValidationManagerImpl> create(Provider<AddressValidationApiClient> addressValidationApiClientProvider) {
        return new AddressValidationManagerImpl_Factory(addressValidationApiClientProvider);
    }
}
