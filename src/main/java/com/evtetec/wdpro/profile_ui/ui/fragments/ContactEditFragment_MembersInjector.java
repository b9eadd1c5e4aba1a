/*
 * Injects an already-built ContactEditFragment: create wraps the ProfileConfiguration provider,
 * and injectMembers reads that provider once per call and writes the result into the fragment.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.profile_ui.ProfileConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets profileConfiguration on an already-created fragment, taking a value from the provider on
 * each injection.
 */
public final class ContactEditFragment_MembersInjector implements MembersInjector<ContactEditFragment> {
   /**
    * Kept for the injector's lifetime and read on every injectMembers call.
    */
   private final Provider<ProfileConfiguration> profileConfigurationProvider;

   public final void injectMembers(ContactEditFragment instance) {
      // A null fragment gets an explicit NullPointerException before the provider is asked for a
      // value.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.profileConfiguration = this.profileConfigurationProvider.get();
      }
   }

   private ContactEditFragment_MembersInjector(Provider<ProfileConfiguration> profileConfigurationProvider) {
      // Checked only when assertions are enabled; without them a null provider is stored and fails
      // at the first injection.
      assert profileConfigurationProvider != null;

      this.profileConfigurationProvider = profileConfigurationProvider;
   }

   /**
    * The only way to build the injector, because the constructor is private.
    */
   public static MembersInjector<ContactEditFragment> create(Provider<ProfileConfiguration> profileConfigurationProvider) {
      return new ContactEditFragment_MembersInjector(profileConfigurationProvider);
   }
}
