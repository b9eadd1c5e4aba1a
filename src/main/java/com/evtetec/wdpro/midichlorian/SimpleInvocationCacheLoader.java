package com.evtetec.wdpro.midichlorian;

import com.google.common.cache.CacheLoader;

/**
 * Loads a missing or stale cache entry by making the call it stands for.
 */
public class SimpleInvocationCacheLoader extends CacheLoader<Invocation, Object> {

  @Override
  public Object load(Invocation invocation) throws Exception {
    return invocation.call();
  }
}
