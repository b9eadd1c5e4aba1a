package com.evtetec.wdpro.commons;

import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

/**
 * The configuration about the Maps, such as the bounds of the destination property.
 */
public interface CommonsMapConfiguration {

  /**
   * Bounds of the destination property, used by the map modules.
   */
  LatitudeLongitudeBounds getDestinationPropertyBounds();

}
