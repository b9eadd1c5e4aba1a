/*
 * Supplies a DelegateAdapter by delegating to a Provider of DiningPlansDelegateAdapter on each get
 * and throwing NullPointerException if it returns null. The factory is obtained through create and
 * is fixed to that one Provider for its lifetime.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.DiningPlansDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideDiningPlansAdapterFactory
    implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  private final Provider<DiningPlansDelegateAdapter> diningPlansDelegateAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    // Casting presents the provided adapter as the DelegateAdapter this factory returns;
    // Preconditions passes non-null values through unchanged.
    return Preconditions.checkNotNull(
        (DelegateAdapter)diningPlansDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideDiningPlansAdapterFactory(
      FacilityDetailModule module,
      Provider<DiningPlansDelegateAdapter> diningPlansDelegateAdapterProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert diningPlansDelegateAdapterProvider != null;
    this.diningPlansDelegateAdapterProvider = diningPlansDelegateAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<DiningPlansDelegateAdapter> diningPlansDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideDiningPlansAdapterFactory(
        module, diningPlansDelegateAdapterProvider);
  }
}
