/*
 * Supplies a dashboard call-to-action for buying tickets online. It gives an icon and a label
 * resource. On getNavigationEntry it logs an analytics action and returns an entry wrapping an
 * ACTION_VIEW intent for the ticket URL of the market language picked by MarketsHelper.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.views.CallToAction;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DLPBuyTicketsCTA extends CallToAction {

     private final AnalyticsHelper analyticsHelper;
     private final MarketsHelper marketsHelper;

     @Inject
     public DLPBuyTicketsCTA(AnalyticsHelper analyticsHelper, MarketsHelper marketsHelper) {
          this.analyticsHelper = analyticsHelper;
          this.marketsHelper = marketsHelper;
     }

    @Override
    public int iconResource() {
        return R.drawable.ticketsales;
    }

    @Override
    public int textResource() {
        return R.string.click_tickets;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        analyticsHelper.trackAction("BuyTicketsOnline", AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
        // The URL is read on each call, so a change in the supported language is picked up the
        // next time the entry is requested.
        return new IntentNavigationEntry.Builder(new Intent(Intent.ACTION_VIEW, Uri.parse(marketsHelper.getLanguageSupported().ticketURL))).build();
    }

}
