/*
 * Injects an already-built CommunicationPrefsFragment: create wraps the Time provider, and
 * injectMembers reads that provider once per call and writes the result into the fragment.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's time field from the provider; each call takes a fresh value from get().
 */
public final class CommunicationPrefsFragment_MembersInjector implements MembersInjector<CommunicationPrefsFragment> {
    /**
     * Held for the injector's lifetime and queried again on every injection.
     */
    private final Provider<Time> timeProvider;

    @Override
    public final void injectMembers(CommunicationPrefsFragment instance) {
        // A null fragment is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.time = timeProvider.get();
    }

    private CommunicationPrefsFragment_MembersInjector(Provider<Time> timeProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert timeProvider != null;
        this.timeProvider = timeProvider;
    }

    /**
     * The constructor is private, so this factory is the only way to build the injector.
     */
    public static MembersInjector<CommunicationPrefsFragment> create(Provider<Time> timeProvider) {
        return new CommunicationPrefsFragment_MembersInjector(timeProvider);
    }
}
