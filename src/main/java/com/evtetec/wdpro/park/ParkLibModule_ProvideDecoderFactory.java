/*
 * Produces the Decoder binding from ParkLibModule's static provideDecoder, which takes no inputs.
 * get() returns a new decoder on each call and rejects null.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.httpclient.Decoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkLibModule_ProvideDecoderFactory implements Factory<Decoder> {
  private final ParkLibModule module;

  @Override
  public Decoder get() {  
    return Preconditions.checkNotNull(
        ParkLibModule.provideDecoder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is kept, but get() calls the static provide method without it.
   */
  private ParkLibModule_ProvideDecoderFactory(ParkLibModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Decoder> create(ParkLibModule module) {    
    return new ParkLibModule_ProvideDecoderFactory(module);
  }
}
