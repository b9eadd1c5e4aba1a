/*
 * A list entry identified by one string and used as a RecyclerViewType whose view type is that
 * string's hash code. Equality and hashCode both follow the string and accept a null value.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class FacilitySection implements RecyclerViewType {

  public final String value;

  public FacilitySection(String value) {
    this.value = value;
  }

  /**
   * Sections built from equal strings always get the same view type.
   */
  @Override
  public int getViewType() {
    return value.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof FacilitySection)) return false;

    FacilitySection that = (FacilitySection) o;

    // Two sections are equal when both values are null or the strings are equal.
    return value == null ? that.value == null : value.equals(that.value);

  }

  @Override
  public int hashCode() {
    // Gives 0 for a null value, matching equals, which treats two null values as equal.
    return value != null ? value.hashCode() : 0;
  }

}
