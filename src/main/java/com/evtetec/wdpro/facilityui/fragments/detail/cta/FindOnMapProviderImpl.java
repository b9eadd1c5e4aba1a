/*
 * Always returns a one-element list holding a new FindOnMapCTA for the given view model, sharing
 * the injected tracker and bus, so the map action is offered for every item.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.collect.Lists;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

public final class FindOnMapProviderImpl implements CTAProvider {

    private final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker;
    private final Bus bus;

    @Inject
    public FindOnMapProviderImpl(FacilityUIAnalyticsTracker actionLocationTracker, Bus bus) {
        this.facilityUIAnalyticsTracker = actionLocationTracker;
        this.bus = bus;
    }

    public List<CallToAction> getCTAs(FinderDetailViewModel facilityDetailModel) {
        // The cast makes newArrayList infer List<CallToAction> rather than List<FindOnMapCTA>.
        return Lists.newArrayList((CallToAction) new FindOnMapCTA(facilityDetailModel, facilityUIAnalyticsTracker, bus));
    }
}
