/*
 * Dagger Factory for the ABTestingHelper binding. Each get() constructs a new concrete helper, so
 * callers share one instance only if a scoped provider wraps this factory.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AdobeABTestingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacilityUIModule_ProvideABTestingHelperFactory implements Factory<ABTestingHelper> {
  private final FacilityUIModule module;

  private FacilityUIModule_ProvideABTestingHelperFactory(FacilityUIModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ABTestingHelper get() {
    // A constructor result is never null, so this check passes on every call.
    return Preconditions.checkNotNull(
        (ABTestingHelper) new AdobeABTestingHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ABTestingHelper> create(FacilityUIModule module) {
    return new FacilityUIModule_ProvideABTestingHelperFactory(module);
  }
}
