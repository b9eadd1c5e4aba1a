/*
 * Wraps a facility type as a carousel entry, forwarding the icon and title lookups to that type's
 * finder icon and title resource.
 */
package com.evtetec.wdpro.facilityui.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.evtetec.wdpro.support.fragments.CarouselFragment;

import java.io.Serializable;

/**
 * Facility CarouselFragment.CarouselItem
 */
public final class FacilityCarouselItem implements CarouselFragment.CarouselItem, Serializable {

  /**
   * Must be non-null before getIcon or getTitleResourceId is called, as both dereference it.
   */
  public FacilityType facilityType;

  public FacilityCarouselItem(FacilityType facilityType) {
    this.facilityType = facilityType;
  }

  @DrawableRes
  @Override
  public final int getIcon() {
    return facilityType.getFinderIcon();
  }

  @StringRes
  @Override
  public final int getTitleResourceId() {
    return facilityType.getTitle();
  }


}
