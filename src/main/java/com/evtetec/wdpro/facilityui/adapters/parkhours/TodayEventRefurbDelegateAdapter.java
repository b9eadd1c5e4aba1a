/*
 * Reuses all binding logic of ParkHoursFacilityDelegateAdapter and only swaps the row layout,
 * passing the injected context, facility manager and analytics helper straight to the superclass.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import javax.inject.Inject;

/** Adapter for EventRefurb view type. */
public final class TodayEventRefurbDelegateAdapter extends ParkHoursFacilityDelegateAdapter {

  @Inject
  public TodayEventRefurbDelegateAdapter(Context context, FacilityUIManager facilityManager,
      AnalyticsHelper analyticsHelper) {
    super(context, facilityManager, analyticsHelper);
  }

  @Override
  public int getLayout() {
    // The only behaviour that differs from the superclass.
    return R.layout.today_item_event;
  }

}
