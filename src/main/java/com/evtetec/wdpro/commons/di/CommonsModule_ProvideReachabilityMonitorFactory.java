/*
 * Dagger factory that builds a ReachabilityMonitor from three providers: context, bus and
 * CommonsEnvironment. Each get() asks every provider afresh and constructs a new monitor, so
 * whether callers share one monitor depends on how the component wraps this factory. The
 * constructor is private, so create() is the only way to obtain one.
 */
package com.evtetec.wdpro.commons.di;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonsModule_ProvideReachabilityMonitorFactory
    implements Factory<ReachabilityMonitor> {
  private final CommonsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CommonsEnvironment> commonsEnvironmentProvider;

  private CommonsModule_ProvideReachabilityMonitorFactory(
      CommonsModule module,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    // Asserts run only with Java assertions enabled; otherwise a null provider is stored and fails
    // later in get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert commonsEnvironmentProvider != null;
    this.commonsEnvironmentProvider = commonsEnvironmentProvider;
  }

  @Override
  public ReachabilityMonitor get() {
    // Providers are read in constructor argument order: context, bus, environment.
    return Preconditions.checkNotNull(
        new ReachabilityMonitor(
            contextProvider.get(), busProvider.get(), commonsEnvironmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReachabilityMonitor> create(
      CommonsModule module,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    return new CommonsModule_ProvideReachabilityMonitorFactory(
        module, contextProvider, busProvider, commonsEnvironmentProvider);
  }
}
