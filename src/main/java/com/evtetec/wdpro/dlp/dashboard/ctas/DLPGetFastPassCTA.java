/*
 * Supplies a dashboard call-to-action for booking FastPass online. Its label comes from the app's
 * own resources, while the icon comes from the park module. getNavigationEntry logs an analytics
 * action and returns an entry wrapping an ACTION_VIEW intent for the bookFastPassUrl of the
 * language MarketsHelper reports.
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
public final class DLPGetFastPassCTA extends CallToAction {

     private final AnalyticsHelper analyticsHelper;
     private final MarketsHelper marketsHelper;

     @Inject
     public DLPGetFastPassCTA(AnalyticsHelper analyticsHelper, MarketsHelper marketsHelper) {
          this.analyticsHelper = analyticsHelper;
          this.marketsHelper = marketsHelper;
     }

    @Override
    public int iconResource() {
        return R.drawable.ic_cta_get_fp;
    }

    @Override
    public int textResource() {
        return fr.disneylandparis.android.R.string.book_fastpass;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        // Logging happens before the URL lookup, so the event is recorded even if building the
        // intent afterwards throws.
        analyticsHelper.trackAction("BookFastPassOnline", AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
        return new IntentNavigationEntry.Builder(new Intent(Intent.ACTION_VIEW, Uri.parse(marketsHelper.getLanguageSupported().bookFastPassUrl))).build();
    }

}
