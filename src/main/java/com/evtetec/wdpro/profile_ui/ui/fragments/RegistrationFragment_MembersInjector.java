/*
 * Dagger MembersInjector for RegistrationFragment that fills its time field from a Provider of
 * Time each time injectMembers runs. A null fragment throws NullPointerException, and instances
 * come only from create because the constructor is private.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
   private final Provider<Time> timeProvider;

   public final void injectMembers(RegistrationFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Assigns the field directly, so time must stay visible to this package.
         instance.time = this.timeProvider.get();
      }
   }

   private RegistrationFragment_MembersInjector(Provider<Time> timeProvider) {
      assert timeProvider != null;

      this.timeProvider = timeProvider;
   }

   public static MembersInjector<RegistrationFragment> create(Provider<Time> timeProvider) {
      return new RegistrationFragment_MembersInjector(timeProvider);
   }
}
