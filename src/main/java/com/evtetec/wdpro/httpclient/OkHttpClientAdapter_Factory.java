/*
 * Dagger binding for the adapter: create wires in the members injector and the client provider,
 * and get() yields a separate adapter on each call with no caching, with field injection always
 * done after construction.
 */
package com.evtetec.wdpro.httpclient;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds an OkHttpClientAdapter around the provided OkHttpClient and runs member injection on
 * every instance it returns.
 */
public final class OkHttpClientAdapter_Factory implements Factory<OkHttpClientAdapter> {
  private final MembersInjector<OkHttpClientAdapter> okHttpClientAdapterMembersInjector;

  private final Provider<OkHttpClient> clientProvider;

  private OkHttpClientAdapter_Factory(
      MembersInjector<OkHttpClientAdapter> okHttpClientAdapterMembersInjector,
      Provider<OkHttpClient> clientProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null shows up at the first
    // get().
    assert okHttpClientAdapterMembersInjector != null;
    this.okHttpClientAdapterMembersInjector = okHttpClientAdapterMembersInjector;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClientAdapter get() {
    // injectMembers hands back the same instance it was given once injection is done.
    return MembersInjectors.injectMembers(
        okHttpClientAdapterMembersInjector, new OkHttpClientAdapter(clientProvider.get()));
  }

  public static Factory<OkHttpClientAdapter> create(
      MembersInjector<OkHttpClientAdapter> okHttpClientAdapterMembersInjector,
      Provider<OkHttpClient> clientProvider) {
    return new OkHttpClientAdapter_Factory(okHttpClientAdapterMembersInjector, clientProvider);
  }
}
