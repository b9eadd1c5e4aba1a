/*
 * Supplies the InvocationCache by calling the static ParkLibModule.provideInvocationCache on every
 * get. It takes no providers and keeps no cached result of its own.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.midichlorian.InvocationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkLibModule_ProvideInvocationCacheFactory implements Factory<InvocationCache> {
  private final ParkLibModule module;

  @Override
  public InvocationCache get() {
    // A null from the module method surfaces here as a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        ParkLibModule.provideInvocationCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideInvocationCacheFactory(ParkLibModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Instances come only from here, because the constructor is private.
   */
  public static Factory<InvocationCache> create(ParkLibModule module) {
    return new ParkLibModule_ProvideInvocationCacheFactory(module);
  }
}
