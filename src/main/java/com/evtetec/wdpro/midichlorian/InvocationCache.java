package com.evtetec.wdpro.midichlorian;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/**
 * The results of {@link com.evtetec.wdpro.midichlorian.annotations.Cacheable} calls, one Guava
 * cache per region, each built from its specification in the {@link CacheSpec}.  Null results
 * are not kept.
 */
public class InvocationCache {

  private final CacheLoader<Invocation, Object> cacheLoader;
  private final CacheSpec cacheSpec;
  private final ConcurrentMap<String, LoadingCache<Invocation, Object>> regions = new ConcurrentHashMap<>();

  public InvocationCache(SimpleInvocationCacheLoader cacheLoader, CacheSpec cacheSpec) {
    this.cacheLoader = cacheLoader;
    this.cacheSpec = cacheSpec;
  }

  /**
   * Returns the cached result of the invocation, making the call when there is none.
   */
  Object get(String region, Invocation invocation) throws Exception {
    try {
      return region(region).get(invocation);
    } catch (ExecutionException | UncheckedExecutionException | ExecutionError e) {
      throw Invocation.unwrap(e.getCause());
    } catch (CacheLoader.InvalidCacheLoadException e) {
      return null;
    }
  }

  /**
   * Makes the call and keeps its result in place of the cached one.
   */
  Object refresh(String region, Invocation invocation) throws Exception {
    Object result = invocation.call();
    if (result != null) {
      region(region).put(invocation, result);
    } else {
      region(region).invalidate(invocation);
    }
    return result;
  }

  void invalidate(String... regionNames) {
    for (String name : regionNames) {
      region(name).invalidateAll();
    }
  }

  public void invalidateAll() {
    for (LoadingCache<Invocation, Object> cache : regions.values()) {
      cache.invalidateAll();
    }
  }

  private LoadingCache<Invocation, Object> region(String name) {
    return regions.computeIfAbsent(name, key -> CacheBuilder.from(cacheSpec.getSpec(key)).build(cacheLoader));
  }
}
