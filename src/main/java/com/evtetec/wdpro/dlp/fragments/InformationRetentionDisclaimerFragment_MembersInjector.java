/*
 * Supplies InformationRetentionDisclaimerFragment with its helper. create wraps a provider, and
 * injectMembers, called for each fragment instance, writes the provider's current value into the
 * fragment's package-visible helper field.
 */
package com.evtetec.wdpro.dlp.fragments;

import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link InformationRetentionDisclaimerFragment}.
 */
public final class InformationRetentionDisclaimerFragment_MembersInjector
    implements MembersInjector<InformationRetentionDisclaimerFragment> {
    private final Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider;

    /**
     * A null fragment fails with NullPointerException. Otherwise the provider is asked again on
     * every call, so whether fragments share one helper depends on what the provider returns.
     */
    @Override
    public final void injectMembers(final InformationRetentionDisclaimerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.informationRetentionDisclaimerHelper = informationRetentionDisclaimerHelperProvider.get();
        }
    }

    private InformationRetentionDisclaimerFragment_MembersInjector(
        final Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider) {
        // This check runs only when Java assertions are enabled. Without them a null provider is
        // accepted here, and the NullPointerException surfaces when injectMembers calls get.
        assert informationRetentionDisclaimerHelperProvider != null;
        this.informationRetentionDisclaimerHelperProvider = informationRetentionDisclaimerHelperProvider;
    }

    public static MembersInjector<InformationRetentionDisclaimerFragment> create(
        final Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider) {
        return new InformationRetentionDisclaimerFragment_MembersInjector(informationRetentionDisclaimerHelperProvider);
    }
}
