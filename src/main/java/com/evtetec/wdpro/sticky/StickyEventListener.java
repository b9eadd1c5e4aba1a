/*
 * Declares one method through which an implementer reports its listener id string.
 */
package com.evtetec.wdpro.sticky;

public interface StickyEventListener {
  String getStickyListenerId();
}
