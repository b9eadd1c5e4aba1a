/*
 * Implements Dagger's MembersInjector for PaymentMethodsInformationFragment. create stores
 * Providers of PaymentManager and ProfileConfiguration. Each injectMembers call takes a value from
 * each Provider and writes them into the fragment's paymentManager and profileConfiguration
 * fields, in that order.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsInformationFragment_MembersInjector implements MembersInjector {
    private final Provider<PaymentManager> paymentManagerProvider;
    private final Provider<ProfileConfiguration> profileConfigurationProvider;

    public static MembersInjector<PaymentMethodsInformationFragment> create(
            final Provider<PaymentManager> paymentManagerProvider,
            final Provider<ProfileConfiguration> profileConfigurationProvider) {
        return (MembersInjector)new PaymentMethodsInformationFragment_MembersInjector(paymentManagerProvider,
                profileConfigurationProvider);
    }

    @Override
    public void injectMembers(final Object o) {
        // A null target is refused with a NullPointerException before either cast.
        if (o == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((PaymentMethodsInformationFragment)o).paymentManager = this.paymentManagerProvider.get();
        ((PaymentMethodsInformationFragment)o).profileConfiguration = this.profileConfigurationProvider.get();
    }

    private PaymentMethodsInformationFragment_MembersInjector(
            final Provider<PaymentManager> paymentManagerProvider,
            final Provider<ProfileConfiguration> profileConfigurationProvider) {
        super();
        // These asserts only check when the JVM runs with assertions enabled; otherwise a null
        // Provider is stored and its get call throws a NullPointerException at injectMembers.
        assert paymentManagerProvider != null;
        this.paymentManagerProvider = paymentManagerProvider;
        assert profileConfigurationProvider != null;
        this.profileConfigurationProvider = profileConfigurationProvider;
    }
}
