/*
 * Exposes the HttpClientAdapter interface. Each get takes an OkHttpClientAdapter from its provider
 * and passes it to the static ParkLibModule.providesClientAdapter. Code that injects
 * HttpClientAdapter depends only on the interface, while the concrete adapter comes from its own
 * provider.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.httpclient.HttpClientAdapter;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesClientAdapterFactory implements Factory<HttpClientAdapter> {
  private final ParkLibModule module;
  private final Provider<OkHttpClientAdapter> adapterProvider;

  @Override
  public HttpClientAdapter get() {
    // The adapter provider is asked on each call. A null result throws a NullPointerException with
    // the message.
    return Preconditions.checkNotNull(
        ParkLibModule.providesClientAdapter(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvidesClientAdapterFactory(ParkLibModule module, Provider<OkHttpClientAdapter> adapterProvider) {
    // The asserts are active only when the JVM enables assertions.
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static Factory<HttpClientAdapter> create(ParkLibModule module, Provider<OkHttpClientAdapter> adapterProvider) {
    return new ParkLibModule_ProvidesClientAdapterFactory(module, adapterProvider);
  }
}
