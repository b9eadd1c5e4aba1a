/*
 * Creates an SSOParksHelper from an authentication manager and a reachability monitor taken from
 * their providers, then passes the new object through the members injector before returning it.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SSOParksHelper_Factory implements Factory<SSOParksHelper> {
  private final MembersInjector<SSOParksHelper> sSOParksHelperMembersInjector;
  private final Provider<AuthenticationManager> authenticationManagerProvider;
  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  private SSOParksHelper_Factory(MembersInjector<SSOParksHelper> sSOParksHelperMembersInjector,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    // Checked only when Java assertions are enabled.
    assert sSOParksHelperMembersInjector != null;
    this.sSOParksHelperMembersInjector = sSOParksHelperMembersInjector;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert reachabilityMonitorProvider != null;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
  }

  @Override
  public SSOParksHelper get() {
    // Constructor arguments are fetched first and members are injected after the constructor
    // returns, so injected members are not yet set while the constructor runs; each get builds a
    // new helper.
    return MembersInjectors.injectMembers(sSOParksHelperMembersInjector, new SSOParksHelper(authenticationManagerProvider.get(), reachabilityMonitorProvider.get()));
  }

  public static Factory<SSOParksHelper> create(MembersInjector<SSOParksHelper> sSOParksHelperMembersInjector,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    // The private constructor leaves this as the only way in; argument order is injector,
    // authentication manager, reachability monitor.
    return new SSOParksHelper_Factory(sSOParksHelperMembersInjector, authenticationManagerProvider, reachabilityMonitorProvider);
  }
}
