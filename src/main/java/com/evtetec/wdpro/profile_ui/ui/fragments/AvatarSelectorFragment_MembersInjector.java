/*
 * Fills an AvatarSelectorFragment's sorter and reachability monitor from Dagger providers. The
 * static create method builds the injector, and injectMembers assigns both fields, calling get()
 * once per provider on each call.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarSelectorFragment_MembersInjector
    implements MembersInjector<AvatarSelectorFragment> {
  private final Provider<AvatarSorter> avatarSorterProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  private AvatarSelectorFragment_MembersInjector(
      Provider<AvatarSorter> avatarSorterProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    // Runs only with JVM assertions enabled; otherwise a null provider fails later in
    // injectMembers.
    assert avatarSorterProvider != null;
    this.avatarSorterProvider = avatarSorterProvider;
    assert reachabilityMonitorProvider != null;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
  }

  @Override
  public void injectMembers(AvatarSelectorFragment instance) {
    // A null fragment fails here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are protected members of BaseAvatarSelectorFragment in the same package, so they
    // can be assigned directly.
    instance.avatarSorter = avatarSorterProvider.get();
    instance.reachabilityMonitor = reachabilityMonitorProvider.get();
  }

  public static MembersInjector<AvatarSelectorFragment> create(
      Provider<AvatarSorter> avatarSorterProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    return new AvatarSelectorFragment_MembersInjector(
        avatarSorterProvider, reachabilityMonitorProvider);
  }
}
