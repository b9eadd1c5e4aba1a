/*
 * Dagger members injector for PersonalInfoFragment: create wraps a Time provider, and
 * injectMembers rejects a null fragment with a NullPointerException, then sets the fragment's time
 * field by asking the provider on each call.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
    private final Provider<Time> timeProvider;

    @Override
    public final void injectMembers(PersonalInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.time = timeProvider.get();
    }

    private PersonalInfoFragment_MembersInjector(Provider<Time> timeProvider) {
        assert timeProvider != null;
        this.timeProvider = timeProvider;
    }

    public static MembersInjector<PersonalInfoFragment> create(Provider<Time> timeProvider) {
        return new PersonalInfoFragment_MembersInjector(timeProvider);
    }
}
