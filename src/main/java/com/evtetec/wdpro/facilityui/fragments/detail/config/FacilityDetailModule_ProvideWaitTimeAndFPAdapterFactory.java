/*
 * Builds the detail-screen adapter that shows wait times and return times, and hands it out as a
 * plain DelegateAdapter. create() stores one provider per constructor argument. Each get() then
 * resolves the Context, status rule, Time and facility config from those providers and passes them
 * to a new adapter. Nothing is shared between calls beyond the stored providers.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityWaitTimesAndFastPassReturnTimesDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;
  private final Provider<Context> contextProvider;
  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
  private final Provider<Time> timeProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;

  private FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory(FacilityDetailModule module,
      Provider<Context> contextProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<Time> timeProvider, Provider<FacilityConfig> facilityConfigProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint and fails later, at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityStatusRuleProvider != null;
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  @Override
  public DelegateAdapter get() {
    // A new adapter is built on every call, with the four providers resolved in argument order. A
    // constructor result is never null, so this null check cannot throw.
    return Preconditions.checkNotNull(
        new FacilityWaitTimesAndFastPassReturnTimesDelegateAdapter(
            contextProvider.get(),
            facilityStatusRuleProvider.get(),
            timeProvider.get(),
            facilityConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(FacilityDetailModule module,
      Provider<Context> contextProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<Time> timeProvider, Provider<FacilityConfig> facilityConfigProvider) {
    return new FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory(
        module, contextProvider, facilityStatusRuleProvider, timeProvider, facilityConfigProvider);
  }
}
