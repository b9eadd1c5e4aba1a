/*
 * Removes every ";type=xid" marker from an id. Null or empty input returns an empty string.
 */
package com.evtetec.wdpro.service.utils;

import com.google.common.base.Strings;

public final class Utility {
  
  public static String cleanXid(String rawId) {
    return Strings.isNullOrEmpty(rawId) ? "" : rawId.replace(";type=xid", "");
  }

}
