package com.evtetec.wdpro.service.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class URLUtils {

  private URLUtils() {
  }

  /**
   * Encodes a value as UTF-8 form text, e.g. "{A-1}" becomes "%7BA-1%7D".
   */
  public static String urlEncode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
