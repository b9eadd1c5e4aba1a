/*
 * Holds three providers and, on each get(), asks each one for a value and passes the results to
 * the injecting HttpApiClient constructor in adapter, interceptor factory, decoder order; nothing
 * is cached, so callers get distinct clients.
 */
package com.evtetec.wdpro.httpclient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new HttpApiClient on every get(), pulling each dependency from its
 * provider at that moment.
 */
public final class HttpApiClient_Factory implements Factory<HttpApiClient> {
  private final Provider<HttpClientAdapter> adapterProvider;
  private final Provider<HttpApiClient.InterceptorFactory> interceptorFactoryProvider;
  private final Provider<Decoder> decoderProvider;

  private HttpApiClient_Factory(
      Provider<HttpClientAdapter> adapterProvider,
      Provider<HttpApiClient.InterceptorFactory> interceptorFactoryProvider,
      Provider<Decoder> decoderProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider shows
    // up as a NullPointerException at the first get().
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert interceptorFactoryProvider != null;
    this.interceptorFactoryProvider = interceptorFactoryProvider;
    assert decoderProvider != null;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public HttpApiClient get() {
    return new HttpApiClient(
        adapterProvider.get(), interceptorFactoryProvider.get(), decoderProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  public static Factory<HttpApiClient> create(
      Provider<HttpClientAdapter> adapterProvider,
      Provider<HttpApiClient.InterceptorFactory> interceptorFactoryProvider,
      Provider<Decoder> decoderProvider) {
    return new HttpApiClient_Factory(adapterProvider, interceptorFactoryProvider, decoderProvider);
  }
}
