/*
 * Supplies a DelegateAdapter on demand by pulling a FacilityAccessibilityInfoDelegateAdapter from
 * an injected Provider and refusing a null result. Callers build it through create, then call get
 * each time an adapter is needed. Every get asks the Provider afresh, so whether instances are
 * reused depends on that Provider, not on this factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityAccessibilityInfoDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory
    implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  private final Provider<FacilityAccessibilityInfoDelegateAdapter>
      facilityAccessibilityInfoDelegateAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    // Throws NullPointerException with the given message if the Provider yields null; otherwise
    // returns the same reference, cast to DelegateAdapter.
    return Preconditions.checkNotNull(
        (DelegateAdapter)facilityAccessibilityInfoDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityAccessibilityInfoDelegateAdapter>
          facilityAccessibilityInfoDelegateAdapterProvider) {
    // These checks fire only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert facilityAccessibilityInfoDelegateAdapterProvider != null;
    this.facilityAccessibilityInfoDelegateAdapterProvider =
        facilityAccessibilityInfoDelegateAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityAccessibilityInfoDelegateAdapter>
          facilityAccessibilityInfoDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory(
        module, facilityAccessibilityInfoDelegateAdapterProvider);
  }
}
