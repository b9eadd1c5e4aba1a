/*
 * Produces at most one call-to-book action for a detail screen. Only facility items carry a phone
 * number, and the action is built only when that number is non-empty. It is created with the
 * make_call_disclaimer resource as the disclaimer id, which CallToBookCTA uses to show a
 * disclaimer dialog titled with the number when that id is above zero.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import android.content.Context;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds a CallToAction
 */
public final class CallToBookCTAProviderImpl implements CTAProvider {

    private final Context context;
    private final FacilityUIAnalyticsTracker analyticsTracker;

    @Inject
    public CallToBookCTAProviderImpl(Context context, FacilityUIAnalyticsTracker analyticsTracker) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public List<CallToAction> getCTAs(FinderDetailViewModel finderDetailViewModel) {
        List<CallToAction> ctas = new ArrayList<>();

        String phoneNumber = null;
        FinderItem finderItem = finderDetailViewModel.finderDetailModel.finderItem;
        // Any other FinderItem type leaves phoneNumber null and so gets an empty list.
        if (finderItem instanceof FacilityFinderItem) {
            phoneNumber = ((FacilityFinderItem) finderItem).facility.getPhone();
        }

        // Null and empty both skip the action; isNullOrEmpty does not trim, so a whitespace-only
        // number still produces one.
        if (!Strings.isNullOrEmpty(phoneNumber)) {
            ctas.add(new CallToBookCTA(context, analyticsTracker, finderDetailViewModel, phoneNumber,
                    R.string.make_call_disclaimer));
        }

        return ctas;
    }
}
