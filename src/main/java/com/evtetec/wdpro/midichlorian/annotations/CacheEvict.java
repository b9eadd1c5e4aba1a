package com.evtetec.wdpro.midichlorian.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that calling a method evicts data from the cache.  Data can be
 * stored in the cache using {@link Cacheable}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface CacheEvict {

  /**
   * Indicates that all regions should be evicted and not just the ones that
   * are listed with {@link #regions()}.
   *
   * @return Defaults to {@code false}.
   */
  boolean evictAll() default false;

  /**
   * Indicates the regions to evict.  A region is a grouping of cached data.
   *
   * @return Defaults to an empty array.
   */
  String [] regions() default {};

}
