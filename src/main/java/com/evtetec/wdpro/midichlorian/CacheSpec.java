package com.evtetec.wdpro.midichlorian;

import com.google.common.base.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache specifications of the regions, in the format of Guava's
 * {@link com.google.common.cache.CacheBuilderSpec}.
 */
public final class CacheSpec {

  /**
   * Specifications of the regions that do not use the default one.
   */
  public final Map<String, String> regionsSpecMap = new ConcurrentHashMap<>();

  private final String defaultSpec;

  public CacheSpec(String defaultSpec) {
    this.defaultSpec = Preconditions.checkNotNull(defaultSpec, "The default spec cannot be null.");
  }

  String getSpec(String region) {
    String spec = regionsSpecMap.get(region);
    return spec != null ? spec : defaultSpec;
  }
}
