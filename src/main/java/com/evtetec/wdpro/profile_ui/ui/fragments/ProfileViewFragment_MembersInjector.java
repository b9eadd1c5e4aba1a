/*
 * Dagger MembersInjector for ProfileViewFragment. create wraps a Provider of ProfileConfiguration,
 * and injectMembers sets the fragment's profileConfiguration field from Provider.get() on every
 * call. A null fragment is rejected with NullPointerException.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.profile_ui.ProfileConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewFragment_MembersInjector implements MembersInjector<ProfileViewFragment> {
   private final Provider<ProfileConfiguration> profileConfigurationProvider;

   public final void injectMembers(ProfileViewFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.profileConfiguration = this.profileConfigurationProvider.get();
      }
   }

   private ProfileViewFragment_MembersInjector(Provider<ProfileConfiguration> profileConfigurationProvider) {
      // This check runs only when assertions are enabled; otherwise a null provider fails later,
      // inside injectMembers.
      assert profileConfigurationProvider != null;

      this.profileConfigurationProvider = profileConfigurationProvider;
   }

   public static MembersInjector<ProfileViewFragment> create(Provider<ProfileConfiguration> profileConfigurationProvider) {
      return new ProfileViewFragment_MembersInjector(profileConfigurationProvider);
   }
}
