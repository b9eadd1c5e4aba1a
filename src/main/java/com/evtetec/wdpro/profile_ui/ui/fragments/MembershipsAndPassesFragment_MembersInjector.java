/*
 * Implements Dagger's MembersInjector for MembershipsAndPassesFragment: create wraps a Provider of
 * Time, and each injectMembers call takes a value from it and writes it into the fragment's time
 * field.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipsAndPassesFragment_MembersInjector implements MembersInjector {
    private final Provider<Time> timeProvider;

    public static MembersInjector<MembershipsAndPassesFragment> create(final Provider<Time> timeProvider) {
        return (MembersInjector)new MembershipsAndPassesFragment_MembersInjector(timeProvider);
    }

    @Override
    public void injectMembers(final Object o) {
        // A null target is refused before the cast; a non-null object of another type fails the
        // cast.
        if (o == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((MembershipsAndPassesFragment)o).time = this.timeProvider.get();
    }

    private MembershipsAndPassesFragment_MembersInjector(final Provider<Time> timeProvider) {
        assert timeProvider != null;
        this.timeProvider = timeProvider;
    }
}
