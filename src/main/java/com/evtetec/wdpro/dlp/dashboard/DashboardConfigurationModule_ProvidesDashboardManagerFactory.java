/*
 * Provides the DashboardManager binding by wrapping a DashboardManagerImpl in a proxy made by
 * ProxyFactory. The proxy is then cast to the interface, and it is built again on every get().
 */
package com.evtetec.wdpro.dlp.dashboard;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManager;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardConfigurationModule_ProvidesDashboardManagerFactory implements Factory<DashboardManager> {
  private final DashboardConfigurationModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<DashboardManagerImpl> dashboardManagerProvider;

  private DashboardConfigurationModule_ProvidesDashboardManagerFactory(DashboardConfigurationModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<DashboardManagerImpl> dashboardManagerProvider) {  
    assert module != null;
    this.module = module;
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert dashboardManagerProvider != null;
    this.dashboardManagerProvider = dashboardManagerProvider;
  }

  @Override
  public DashboardManager get() {  
    // Both providers are asked on each call, and the cast throws ClassCastException if the proxy
    // does not implement DashboardManager; the two false flags are passed through to createProxy
    // unchanged.
    return Preconditions.checkNotNull(
        (DashboardManager) proxyFactoryProvider.get().createProxy(dashboardManagerProvider.get(), false, false), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create() is the only way to build this factory, since the constructor is private.
   */
  public static Factory<DashboardManager> create(DashboardConfigurationModule module, Provider<ProxyFactory> proxyFactoryProvider, Provider<DashboardManagerImpl> dashboardManagerProvider) {  
    return new DashboardConfigurationModule_ProvidesDashboardManagerFactory(module, proxyFactoryProvider, dashboardManagerProvider);
  }

}
