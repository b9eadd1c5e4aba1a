/*
 * Supplies the AvatarSorter binding to Dagger: create wraps a module and a DefaultAvatarSorter
 * provider, and each get call asks that provider for an instance and hands it back as the
 * interface type.
 */
package com.evtetec.wdpro.profile_ui.di;

import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileUIModule_ProvidesAvatarSorterFactory implements Factory {
    private final ProfileUIModule module;
    private final Provider<DefaultAvatarSorter> sorterProvider;

    @Override
    public final Object get() {
        // checkNotNull throws a NullPointerException carrying this message if the provider yields
        // null, so callers never receive a null sorter.
        return (AvatarSorter) Preconditions.checkNotNull(this.sorterProvider.get(), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private ProfileUIModule_ProvidesAvatarSorterFactory(ProfileUIModule profileUIModule, 
            Provider<DefaultAvatarSorter> provider) {
        assert profileUIModule != null;
        this.module = profileUIModule;
        assert provider != null;
        this.sorterProvider = provider;
    }

    public static Factory<AvatarSorter> create(ProfileUIModule profileUIModule, 
            Provider<DefaultAvatarSorter> provider) {
        return new ProfileUIModule_ProvidesAvatarSorterFactory(profileUIModule, provider);
    }
}
