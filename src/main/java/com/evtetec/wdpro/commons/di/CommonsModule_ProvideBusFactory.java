/*
 * Dagger factory that binds Bus to a new StickyEventBus. Each get() builds a fresh instance and
 * never consults the stored module.
 */
package com.evtetec.wdpro.commons.di;

import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonsModule_ProvideBusFactory implements Factory<Bus> {
  private final CommonsModule module;

  private CommonsModule_ProvideBusFactory(CommonsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    // A constructor result is never null, so this check cannot fail; it keeps the non-null
    // provides contract uniform.
    return Preconditions.checkNotNull(
        new StickyEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(CommonsModule module) {
    return new CommonsModule_ProvideBusFactory(module);
  }
}
