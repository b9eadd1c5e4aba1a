/*
 * Immutable pair of a value and its urlFriendlyId, both set once in the constructor and read only
 * through getters.
 */
package com.evtetec.wdpro.service.model.dining.explorer;

import java.io.Serializable;

public class ExplorerFacetValue implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String urlFriendlyId;

  private final String value;

  public ExplorerFacetValue(final String urlFriendlyId,
      final String value) {
    this.urlFriendlyId = urlFriendlyId;
    this.value = value;
  }

  public String getUrlFriendlyId() {
    return urlFriendlyId;
  }

  public String getValue() {
    return value;
  }
}
