/*
 * A facet category that also has a string resource for its display title.
 */
package com.evtetec.wdpro.facilityui.model;

import android.support.annotation.StringRes;

public interface FacetCategoryTitle extends FacetCategory {

  @StringRes
  int getDisplayStringResourceId();

}
