/*
 * Binds the FinderDetailConfiguration interface to DefaultFinderDetailConfiguration for dependency
 * injection. create wraps a module and a provider, and each get call pulls the concrete
 * configuration from that provider and returns it as the interface type after a null check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultFinderDetailConfiguration;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FinderDetailConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvidesFinderDetailConfigurationFactory implements Factory<FinderDetailConfiguration> {
  private final FacilityUIModule module;
  private final Provider<DefaultFinderDetailConfiguration> defaultFinderDetailConfigurationProvider;
  
  private FacilityUIModule_ProvidesFinderDetailConfigurationFactory(FacilityUIModule module, Provider<DefaultFinderDetailConfiguration> defaultFinderDetailConfigurationProvider) {  
    assert module != null;
    this.module = module;
    assert defaultFinderDetailConfigurationProvider != null;
    this.defaultFinderDetailConfigurationProvider = defaultFinderDetailConfigurationProvider;
  }

  /**
   * Callers see only the FinderDetailConfiguration interface, even though the provider yields the
   * default implementation.
   */
  @Override
  public FinderDetailConfiguration get() {  
    // A null configuration from the provider raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        defaultFinderDetailConfigurationProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinderDetailConfiguration> create(FacilityUIModule module, Provider<DefaultFinderDetailConfiguration> defaultFinderDetailConfigurationProvider) {  
    return new FacilityUIModule_ProvidesFinderDetailConfigurationFactory(module, defaultFinderDetailConfigurationProvider);
  }
}
