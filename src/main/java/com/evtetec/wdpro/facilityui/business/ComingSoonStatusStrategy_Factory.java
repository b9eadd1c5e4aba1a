/*
 * Dagger factory producing a new ComingSoonStatusStrategy on each get call from the context
 * provider, which is queried on every call. Instances of the factory come only through create,
 * because its constructor is private.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComingSoonStatusStrategy_Factory implements Factory<ComingSoonStatusStrategy> {
  private final Provider<Context> contextProvider;

  @Override
  public ComingSoonStatusStrategy get() {
    return new ComingSoonStatusStrategy(contextProvider.get());
  }

  private ComingSoonStatusStrategy_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<ComingSoonStatusStrategy> create(Provider<Context> contextProvider) {
    return new ComingSoonStatusStrategy_Factory(contextProvider);
  }
}
