/*
 * Supplies a dashboard call-to-action that offers a phone call to book tickets. iconResource and
 * textResource return resource ids for the icon and label. getNavigationEntry logs an analytics
 * action, then returns an entry that opens a call dialog. The Context and analytics helper are
 * injected once and kept for every later call.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import android.content.Context;

import com.evtetec.wdpro.aligator.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.views.CallToAction;

import fr.disneylandparis.android.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Call CTA for dashboard modified for DLP booking phone number
 */
@Singleton
public final class CallForTicketsCTA extends CallToAction {

     private final Context context;
     private final AnalyticsHelper analyticsHelper;
     
     @Inject
     public CallForTicketsCTA(Context context, AnalyticsHelper analyticsHelper) {
          this.context = context;
          this.analyticsHelper = analyticsHelper;
     }

    @Override
    public int iconResource() {
        return R.drawable.ticketsales_call;
    }

    @Override
    public int textResource() {
        return com.evtetec.wdpro.park.R.string.buy_tickets;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        // The event is logged on every call, before the dialog exists, so building the entry
        // counts as a tap even if the entry is never shown.
        analyticsHelper.trackAction("CallToBuyTkts", AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
        // Title and phone number both read book_tickets_number, so the dialog heading shows the
        // number itself, while the message is the park module's call disclaimer.
        CallDialogFragment dialogFragment = new CallDialogFragment.Builder().title(context.getString(R.string.book_tickets_number))
                .phoneNumber(context.getString(R.string.book_tickets_number))
                .message(context.getString(com.evtetec.wdpro.park.R.string.make_call_disclaimer)).build();
        return new DialogFragmentNavigationEntry.Builder(dialogFragment).build();
    }
}
