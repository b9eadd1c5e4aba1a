/*
 * A facet category that also carries a mutable display string and a drawable icon resource id.
 */
package com.evtetec.wdpro.facilityui.model;

import android.support.annotation.DrawableRes;

public interface AccessibilityCategory extends FacetCategory {

    String getDisplayString();

    void setDisplayString(String displayString);

    @DrawableRes
    int getIconResourceId();
}
