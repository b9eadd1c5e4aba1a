/*
 * Fills the four injected fields of an AddEditPaymentFragment from Dagger providers. The static
 * create method builds the injector from one provider per field, and injectMembers runs on an
 * already constructed fragment, calling get() on each provider once per call. Whether repeated
 * calls hand out the same objects depends on how each provider is scoped.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.manager.AddressValidationManager;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditPaymentFragment_MembersInjector
    implements MembersInjector<AddEditPaymentFragment> {
  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<AddressValidationManager> addressValidationManagerProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  private final Provider<ProfileConfiguration> profileConfigurationProvider;

  private AddEditPaymentFragment_MembersInjector(
      Provider<PaymentManager> paymentManagerProvider,
      Provider<AddressValidationManager> addressValidationManagerProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    // These checks only run when JVM assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert paymentManagerProvider != null;
    this.paymentManagerProvider = paymentManagerProvider;
    assert addressValidationManagerProvider != null;
    this.addressValidationManagerProvider = addressValidationManagerProvider;
    assert reachabilityMonitorProvider != null;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    assert profileConfigurationProvider != null;
    this.profileConfigurationProvider = profileConfigurationProvider;
  }

  @Override
  public void injectMembers(AddEditPaymentFragment instance) {
    // A null fragment fails fast with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, so a provider that throws leaves the fields after
    // it unset. They need package or wider access because they are assigned directly.
    instance.paymentManager = paymentManagerProvider.get();
    instance.addressValidationManager = addressValidationManagerProvider.get();
    instance.reachabilityMonitor = reachabilityMonitorProvider.get();
    instance.profileConfiguration = profileConfigurationProvider.get();
  }

  public static MembersInjector<AddEditPaymentFragment> create(
      Provider<PaymentManager> paymentManagerProvider,
      Provider<AddressValidationManager> addressValidationManagerProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<ProfileConfiguration> profileConfigurationProvider) {
    return new AddEditPaymentFragment_MembersInjector(
        paymentManagerProvider,
        addressValidationManagerProvider,
        reachabilityMonitorProvider,
        profileConfigurationProvider);
  }
}
