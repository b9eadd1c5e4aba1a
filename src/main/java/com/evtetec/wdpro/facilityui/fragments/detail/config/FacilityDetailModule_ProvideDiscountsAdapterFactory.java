/*
 * Yields a DelegateAdapter by asking the injected Provider for a FacilityDiscountsDelegateAdapter
 * each time get runs, and fails with NullPointerException rather than return null. create is the
 * only way to build it; the module and Provider are stored once and never changed.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDiscountsDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideDiscountsAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;
  /**
   * Final and assigned once, so one factory always draws from the same Provider.
   */
  private final Provider<FacilityDiscountsDelegateAdapter> facilityDiscountsDelegateAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    return Preconditions.checkNotNull(
        (DelegateAdapter) facilityDiscountsDelegateAdapterProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideDiscountsAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityDiscountsDelegateAdapter> facilityDiscountsDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert facilityDiscountsDelegateAdapterProvider != null;
    this.facilityDiscountsDelegateAdapterProvider = facilityDiscountsDelegateAdapterProvider;
  }

  /**
   * Stores its arguments only; the Provider is first used when get is called.
   */
  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityDiscountsDelegateAdapter> facilityDiscountsDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideDiscountsAdapterFactory(module, facilityDiscountsDelegateAdapterProvider);
  }

}
