/*
 * Dagger MembersInjector that fills IncrementalRegistrationFragment's compareTime and
 * profileConfiguration fields. Instances come only from the static create factory, and each
 * injectMembers call asks both providers for a value.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncrementalRegistrationFragment_MembersInjector implements MembersInjector<IncrementalRegistrationFragment> {
  private final Provider<Time> compareTimeProvider;
  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  private IncrementalRegistrationFragment_MembersInjector(Provider<Time> compareTimeProvider, Provider<ProfileConfiguration> profileConfigurationProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider goes
    // unnoticed until injectMembers calls get on it.
    assert compareTimeProvider != null;
    this.compareTimeProvider = compareTimeProvider;
    assert profileConfigurationProvider != null;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  @Override
  public void injectMembers(IncrementalRegistrationFragment instance) {  
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.compareTime = compareTimeProvider.get();  
    instance.profileConfiguration = profileConfigurationProvider.get();  
  }

  public static MembersInjector<IncrementalRegistrationFragment> create(Provider<Time> compareTimeProvider, Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new IncrementalRegistrationFragment_MembersInjector(compareTimeProvider, profileConfigurationProvider);
  }
}
