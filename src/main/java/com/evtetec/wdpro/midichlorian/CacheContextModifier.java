package com.evtetec.wdpro.midichlorian;

/**
 * Implemented by the interfaces whose proxies cache results.
 *
 * @param <T> the proxied interface
 */
public interface CacheContextModifier<T> {

  /**
   * On a proxy, makes the next call made through it on the current thread skip the cached value;
   * the fresh result replaces it in the cache.
   *
   * @return the proxy itself
   */
  T noCache();
}
