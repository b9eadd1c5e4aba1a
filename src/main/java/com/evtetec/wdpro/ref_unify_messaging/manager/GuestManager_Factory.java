/*
 * Dagger factory for GuestManager: create stores a Context provider, and every get() pulls a
 * context from it and builds a new GuestManager, with nothing cached between calls.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestManager_Factory implements Factory<GuestManager> {
  private final Provider<Context> contextProvider;

  @Override
  public GuestManager get() {
    return new GuestManager(contextProvider.get());
  }

  private GuestManager_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<GuestManager> create(Provider<Context> contextProvider) {
    return new GuestManager_Factory(contextProvider);
  }
}
