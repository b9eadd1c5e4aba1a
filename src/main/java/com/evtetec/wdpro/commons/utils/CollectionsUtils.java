package com.evtetec.wdpro.commons.utils;

import java.util.Collection;

/**
 * Class with static common utility methods for Collection types
 */
public final class CollectionsUtils {

  /**
   * Null and empty are treated alike; the elements themselves are not inspected.
   */
  public static boolean isNullOrEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

}
