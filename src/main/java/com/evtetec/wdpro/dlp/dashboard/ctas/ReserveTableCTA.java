/*
 * Supplies a dashboard call-to-action that offers a phone call to reserve a restaurant table.
 * iconResource and textResource return park-module resource ids. getNavigationEntry logs an
 * analytics action, then returns an entry that shows a call dialog built from strings read through
 * the injected Context.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import android.content.Context;

import com.evtetec.wdpro.aligator.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.views.CallToAction;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Call CTA for dashboard modified for DLP restaurant reservation phone number
 */
@Singleton
public final class ReserveTableCTA extends CallToAction {

     private final Context context;
     private final AnalyticsHelper analyticsHelper;
     
     @Inject
     public ReserveTableCTA(Context context, AnalyticsHelper analyticsHelper) {
          this.context = context;
          this.analyticsHelper = analyticsHelper;
     }

    @Override
    public int iconResource() {
        return R.drawable.bookdining;
    }

    @Override
    public int textResource() {
        return R.string.dining_reservation;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        // Recorded on every call, before the dialog is built, so requesting the entry counts even
        // if it is never shown.
        analyticsHelper.trackAction("CallToReserveTable", AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
        // Title and number both come from the same app string, so the dialog heading shows the
        // number; only the disclaimer message comes from the park module.
        CallDialogFragment dialogFragment = new CallDialogFragment.Builder().title(context.getString(fr.disneylandparis.android.R.string.restaurant_reservation_dial_phone_number))
                .phoneNumber(context.getString(fr.disneylandparis.android.R.string.restaurant_reservation_dial_phone_number))
                .message(context.getString(R.string.make_call_disclaimer)).build();
        return new DialogFragmentNavigationEntry.Builder(dialogFragment).build();
    }
}
