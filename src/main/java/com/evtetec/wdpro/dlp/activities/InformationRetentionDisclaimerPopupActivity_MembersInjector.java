/*
 * Dagger-style members injector that fills InformationRetentionDisclaimerPopupActivity's helper
 * field from a Provider; create() is the only way to build one.
 */
package com.evtetec.wdpro.dlp.activities;

import com.evtetec.wdpro.dlp.helper.InformationRetentionDisclaimerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationRetentionDisclaimerPopupActivity_MembersInjector implements MembersInjector<InformationRetentionDisclaimerPopupActivity> {
  private final Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider;

  private InformationRetentionDisclaimerPopupActivity_MembersInjector(Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider) {  
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert informationRetentionDisclaimerHelperProvider != null;
    this.informationRetentionDisclaimerHelperProvider = informationRetentionDisclaimerHelperProvider;
  }

  @Override
  public void injectMembers(InformationRetentionDisclaimerPopupActivity instance) {  
    // A null target fails at once with a clear message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one helper depends on the
    // provider's scope.
    instance.informationRetentionDisclaimerHelper = informationRetentionDisclaimerHelperProvider.get();
  }

  public static MembersInjector<InformationRetentionDisclaimerPopupActivity> create(Provider<InformationRetentionDisclaimerHelper> informationRetentionDisclaimerHelperProvider) {    return new InformationRetentionDisclaimerPopupActivity_MembersInjector(informationRetentionDisclaimerHelperProvider);
  }
}
