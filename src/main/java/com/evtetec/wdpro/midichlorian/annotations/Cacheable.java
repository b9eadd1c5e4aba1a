package com.evtetec.wdpro.midichlorian.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that a method result should be stored in the cache.  Cached
 * items can be evicted from the cache using {@link CacheEvict}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Cacheable {

  /**
   * Indicates the region that caches the data.  A region is a grouping of
   * cached data.
   *
   * @return Defaults to an empty {@code String}.
   */
  String region() default "";

  /**
   * Indicates whether the cached version of the method should be refreshed
   * in a blocking manner.
   *
   * @return defaults to false
   */
  boolean blockingRefresh() default false;

}
