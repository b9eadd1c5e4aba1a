package com.evtetec.wdpro.midichlorian;

import java.util.Set;

/**
 * Hands the events returned by {@link com.evtetec.wdpro.midichlorian.annotations.UIEvent}
 * methods to the sticky event bus.
 */
public interface StickyEventPoster {

  /**
   * Posts the event; the sticky listeners named in {@code idsSet} that are not registered get it
   * when they register again.
   */
  void postEvent(Object event, Set<String> idsSet);

  /**
   * Returns the ids of the sticky listeners registered for events of the given class.
   */
  Set<String> getStickyListenerIds(Class clazz);
}
