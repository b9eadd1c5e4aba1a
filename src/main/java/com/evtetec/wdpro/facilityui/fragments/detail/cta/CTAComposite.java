/*
 * Merges the call-to-action lists of several CTAProvider instances into one list, in the order the
 * providers were passed, so callers can treat the group as a single provider.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite CTA provider, that just gathers the ctas of all its providers into one list.
 */
public final class CTAComposite implements CTAProvider {
    private final CTAProvider[] ctaProviders;

    public CTAComposite(CTAProvider... ctaProviders) {
        // A null array is rejected here; calling with no arguments gives an empty array, so
        // getCTAs returns an empty list.
        this.ctaProviders = Preconditions.checkNotNull(ctaProviders);
    }

    public List<CallToAction> getCTAs(FinderDetailViewModel facilityDetailModel) {

        List<CallToAction> allCTAs = new ArrayList<CallToAction>();
        for (CTAProvider ctaProvider : ctaProviders) {
            List<CallToAction> ctas = ctaProvider.getCTAs(facilityDetailModel);
            // Duplicates are kept, and each provider's entries stay together in its own order.
            allCTAs.addAll(ctas);
        }

        return allCTAs;
    }
}
