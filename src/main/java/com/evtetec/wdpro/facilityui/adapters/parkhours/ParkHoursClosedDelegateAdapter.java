/*
 * Facility row adapter for closed facilities; it reuses all binding and click handling of
 * ParkHoursFacilityDelegateAdapter and only swaps the inflated layout.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import javax.inject.Inject;

public final class ParkHoursClosedDelegateAdapter extends ParkHoursFacilityDelegateAdapter {

  @Inject
  public ParkHoursClosedDelegateAdapter(Context context, FacilityUIManager facilityManager, AnalyticsHelper analyticsHelper) {
    super(context, facilityManager, analyticsHelper);
  }

  /**
   * Called from the view holder constructor, so this layout must hold the event image, title,
   * subtitle and hours views that the base class looks up.
   */
  @Override
  public int getLayout() {
    return R.layout.item_park_closed;
  }
}
